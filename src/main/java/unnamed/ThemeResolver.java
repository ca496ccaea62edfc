package unnamed;

import android.app.Activity;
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
    // The same value under the names the screens read it by.
    public static final String currentOs = osType;
    public static final String currentOsType = osType;
    public static final String osName = osType;
    public static final String brand = osType;
    public static final String currentBrand = osType;
    public static final String theme = osType;
    public static final String themeName = osType;
    public static final String currentTheme = osType;
    public static final String OS_TYPE_XOS = OS_XOS;
    public static final String xos = OS_XOS;
    public static final String xosType = OS_XOS;
    public static final String xosName = OS_XOS;
    public static final String xosBrand = OS_XOS;
    public static final String xosTheme = OS_XOS;
    public static final String compareBrand = OS_XOS;
    /** The brand the property falls back to. */
    public static final String defaultBrand = OS_HIOS;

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

    public static void applyTheme(Activity activity) {
        apply(activity);
    }

    public static void setup(Activity activity) {
        apply(activity);
    }

    public static void resolve(Activity activity) {
        apply(activity);
    }

    /** The resource id a theme attribute points at, or 0 when the theme doesn't set it. */
    public static int resolveAttr(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }

    public static int resolveAttrResId(int attr, Context context) { return resolveAttr(attr, context); }
    public static int resolveAttribute(int attr, Context context) { return resolveAttr(attr, context); }
    public static int getAttrResId(int attr, Context context) { return resolveAttr(attr, context); }
    public static int getAttrResourceId(int attr, Context context) { return resolveAttr(attr, context); }
    public static int resolveColorRes(int attr, Context context) { return resolveAttr(attr, context); }
    public static int resolveColor(int attr, Context context) { return resolveAttr(attr, context); }
    public static int getColorRes(int attr, Context context) { return resolveAttr(attr, context); }
}
