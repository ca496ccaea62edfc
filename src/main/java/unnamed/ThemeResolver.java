package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.sh.smart.caller.R;

import java.util.Locale;

/**
 * The OS skin the phone runs (XOS, HiOS or itel, from the "ro.tranos.type" property), the app
 * theme that goes with it, and look-ups of the resources that theme attributes point at.
 */
public final class ThemeResolver {
    public static final String OS_XOS = "xos";
    public static final String OS_HIOS = "hios";
    public static final String OS_ITEL = "itel";

    /** The current OS type: one of OS_XOS, OS_HIOS, OS_ITEL (HiOS when the property is unset). */
    public static final String osType = readOsType();

    private ThemeResolver() {}

    static String readOsType() {
        String prop = SystemPropertyUtil.getStringWithDefault(null, "ro.tranos.type", OS_HIOS)
                .toLowerCase(Locale.ROOT);
        if (prop.contains(OS_XOS)) {
            return OS_XOS;
        }
        if (prop.contains(OS_ITEL)) {
            return OS_ITEL;
        }
        return OS_HIOS;
    }

    /** The app theme of the current OS. */
    public static int getTheme() {
        switch (osType) {
            case OS_XOS:
                return R.style.OS_Theme_AppCompat_xos;
            case OS_ITEL:
                return R.style.OS_Theme_AppCompat_itel;
            default:
                return R.style.OS_Theme_AppCompat_hios;
        }
    }

    /**
     * Adds the OS theme's attributes that the activity's own theme lacks, so that the OS
     * attributes the screens look up resolve whatever theme the manifest gives.
     */
    public static void apply(Context context) {
        context.getTheme().applyStyle(getTheme(), false);
    }

    /** The resource id a theme attribute points at, or 0 when the theme doesn't set it. */
    public static int resolveAttr(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }
}
