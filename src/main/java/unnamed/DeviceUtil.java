package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Screen facts for sizing the card pagers. */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Width of the screen in px. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
