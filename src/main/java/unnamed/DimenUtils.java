package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/** System bar sizes and the margins of the empty pages, from the system resources. */
public final class DimenUtils {
    private DimenUtils() {}

    private static int systemDimen(String name, float fallbackDp) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : DensityUtil.dpToPx(fallbackDp);
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height", 24);
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height", 48);
    }

    public static int getActionBarHeight() {
        return systemDimen("action_bar_default_height", 56);
    }

    /** The space kept above an empty page: the status bar and an action bar. */
    public static int getTopMargin() {
        return getStatusBarHeight() + getActionBarHeight();
    }

    /** The space kept below an empty page: the navigation bar. */
    public static int getBottomMargin() {
        return getNavigationBarHeight();
    }

    /** A tall screen (at least 2:1), whose content runs under the status bar. */
    public static boolean isFullScreenDisplay() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && longSide >= 2 * shortSide;
    }

    /** Android 15 draws every app window edge to edge. */
    public static boolean isEdgeToEdge() {
        return Build.VERSION.SDK_INT >= 35;
    }
}
