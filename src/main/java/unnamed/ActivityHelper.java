package unnamed;

import android.content.Context;

/** Size conversions for views. */
public final class ActivityHelper {
    private ActivityHelper() {}

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
