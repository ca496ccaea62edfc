package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/** Theme, colour and layout look-ups that follow the OS skin (see ThemeResolver). */
public final class OsSkinUtils {
    public static final boolean isHios = ThemeResolver.OS_HIOS.equals(ThemeResolver.osType);
    /** The panel doesn't pull past its rest position on HiOS. */
    public static final boolean overScrollDisabled = isHios;

    private OsSkinUtils() {}

    /** Of the three themes, sets the one of the current OS skin. */
    public static void applyTheme(Activity activity, int hiosTheme, int xosTheme, int itelTheme) {
        activity.setTheme(defaultColors(hiosTheme, xosTheme, itelTheme));
    }

    /** The same; the flag (false at every call) asks for no more. */
    public static void applyTheme(Activity activity, int hiosTheme, int xosTheme, int itelTheme, boolean flag) {
        applyTheme(activity, hiosTheme, xosTheme, itelTheme);
    }

    /** Of the three styles, the one of the current OS skin. */
    public static int defaultColors(int hiosStyle, int xosStyle, int itelStyle) {
        switch (ThemeResolver.osType) {
            case ThemeResolver.OS_XOS:
                return xosStyle;
            case ThemeResolver.OS_ITEL:
                return itelStyle;
            default:
                return hiosStyle;
        }
    }

    /** Lays a colour style over the activity's theme; force replaces attributes it already has. */
    public static void applyTheme(Activity activity, boolean force, int colorStyle) {
        activity.getTheme().applyStyle(colorStyle, force);
    }

    /** Lays the XOS skin's theme over the activity's theme. */
    public static void applyXosTheme(Activity activity) {
        activity.getTheme().applyStyle(com.sh.smart.caller.R.style.OS_Theme_AppCompat_xos, true);
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The colour a theme attribute gives, else the given colour resource. */
    public static int getAttrColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return value.data;
            }
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /** The dimension (px) a theme attribute gives, else the default. */
    public static int getAttrDimen(int attr, int defaultPx, Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
            return (int) value.getDimension(context.getResources().getDisplayMetrics());
        }
        return defaultPx;
    }

    /** The skin's accent colour (os_platform_basic_color). */
    public static int getBrandColor(Context context) {
        return getAttrColor(context, com.sh.smart.caller.R.attr.os_platform_basic_color,
                com.sh.smart.caller.R.color.os_accent_hios);
    }

    /** The window background colour of the theme, white when it has none. */
    public static int getBackgroundColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return 0xFFFFFFFF;
    }

    public static float getFloatValue(Context context, int dimenRes) {
        return context.getResources().getFloat(dimenRes);
    }

    /** The width of an unfolded (expanded) screen: the longer side of the display. */
    public static int getExpandedScreenWidth(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /** The window is at least 600dp wide. */
    public static boolean isExpanded(Context context) {
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }

    public static boolean isMultiWindow(Context context) {
        Activity activity = getActivity(context);
        return activity != null && activity.isInMultiWindowMode();
    }

    /** Text sizes that don't follow the user's font scale. */
    public static boolean isFixedScaleMode(Context context) {
        return context.getResources().getConfiguration().fontScale == 1.0f;
    }

    public static boolean needsExtraPanelMargin(Context context) {
        return isExpanded(context);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean shouldMirror() {
        return isRtl();
    }
}
