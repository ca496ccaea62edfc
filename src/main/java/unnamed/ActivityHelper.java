package unnamed;

import android.content.Context;

/** Size conversions for views. */
public final class ActivityHelper {
    private ActivityHelper() {}

    /** Before an activity's onCreate: caps its font scale (FontScaleHelper). */
    public static void init(Context activity) {
        FontScaleHelper.setCustomDensity(activity);
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
