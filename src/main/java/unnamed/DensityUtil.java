package unnamed;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixels, rounded to whole pixels. */
public final class DensityUtil {
    private DensityUtil() {}

    /** With the system display's density. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** With the context's density. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
