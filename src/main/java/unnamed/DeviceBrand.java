package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of the current theme, which differs by device brand (XOS, HiOS, itel). */
public final class DeviceBrand {

    private DeviceBrand() {
    }

    /** The resource id a colour attribute of the theme points at (0 when the theme lacks it). */
    public static int resolveThemeColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }
}
