package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Guards against repeated taps, and tells whether the night (dark) theme is on. */
public final class ClickGuard {
    /** Taps closer together than this count as one. */
    static final long CLICK_INTERVAL_MS = 500L;

    private ClickGuard() {}

    /** True when the previous accepted tap was less than the interval ago (this tap is dropped). */
    public static boolean isFastClick() {
        return ClickUtil.isFastClick(CLICK_INTERVAL_MS);
    }

    public static boolean isFastDoubleClick() { return isFastClick(); }
    public static boolean isDoubleClick() { return isFastClick(); }
    public static boolean isBlocked() { return isFastClick(); }
    public static boolean isUpdateBlocked() { return isFastClick(); }

    private static boolean isNight(Configuration configuration) {
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isNight(Resources.getSystem().getConfiguration());
    }

    public static boolean isDarkMode(Context context) {
        return isNight(context.getResources().getConfiguration());
    }

    public static boolean isEnabled(Context context) {
        return isDarkMode(context);
    }
}
