package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Keeps text from growing past a largest font scale, whatever the system font size is. */
public final class FontScaleHelper {
    /** The largest font scale the app's layouts are made for. */
    public static final float MAX_FONT_SCALE = 1.3f;

    private FontScaleHelper() {
    }

    /** Caps the scaled density of resources at MAX_FONT_SCALE times the density. */
    @SuppressWarnings("deprecation")
    public static void applyCustomDensity(Resources resources, Context context) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float fontScale = Math.min(resources.getConfiguration().fontScale, MAX_FONT_SCALE);
        metrics.scaledDensity = metrics.density * fontScale;
    }

    public static void setCustomDensity(Context context) {
        applyCustomDensity(context.getResources(), context);
    }
}
