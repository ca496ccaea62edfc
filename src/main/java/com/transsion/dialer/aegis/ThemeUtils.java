/*
 * Picks the theme and window styling for the device's OS type. getOsType reads that type from a
 * system property, and getThemeResId maps it to one of three AppCompat styles, which the
 * activities and applyTheme use. The window helpers set the system-bar flags.
 */
package com.transsion.dialer.aegis;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

import unnamed.DebugLogger;

public class ThemeUtils {
    public static final String LOG_TAG = "ThemeUtils";

    /**
     * String constants compared with the property value returned by getOsType.
     */
    public @interface OSType {
        String HIOS = "hios";
        String ITEL = "itel";
        String XOS = "xos";
    }

    /**
     * Resolves the attribute through the theme, following references; the result is 0 when the
     * attribute is not resolved or does not point to a resource.
     */
    public static int resolveThemeResourceId(Resources.Theme theme, int resId) {
        final TypedValue attr = new TypedValue();
        theme.resolveAttribute(resId, attr, true);
        return attr.resourceId;
    }

    /**
     * Exact, case-sensitive match: "hios" and "xos" get their own styles, and any other result,
     * including that of a failed property read, gets the ITEL style.
     */
    public static int getThemeResId(Context context) {
        String osType = ThemeUtils.getOsType(context);
        if (OSType.HIOS.equals(osType)) {
            return R.style.AEGIS_Theme_HIOS_AppCompat;
        } else if (OSType.XOS.equals(osType)) {
            return R.style.AEGIS_Theme_XOS_AppCompat;
        } else {
            return R.style.AEGIS_Theme_ITEL_AppCompat;
        }
    }

    /** Lays the caller-ID theme of the OS skin under the activity's own style, filling what it leaves unset. */
    public static void applyTheme(Activity activity) {
        activity.getTheme().applyStyle(getThemeResId(activity), false);
    }

    public static String getOsType(Context context) {
        return getSystemProperty(context, "ro.tranos.type");
    }

    // Reads a system property through reflection on the hidden SystemProperties class
    public static String getSystemProperty(Context context, String propName) {
        try {
            Class<?> klass = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method method = klass.getMethod("get", String.class);
            // SystemProperties.get is static, so the receiver passed to invoke is ignored.
            Object result = method.invoke(klass, new String(propName));
            return (String) result;
        } catch (IllegalArgumentException e) {
            DebugLogger.warn(LOG_TAG, "getString IllegalArgumentException: " + e);
        } catch (Exception e) {
            DebugLogger.warn(LOG_TAG, "getString Exception: " + e);
        }
        // Each failure is logged and yields an empty string instead of null.
        return "";
    }

    public static void setImmersiveWindow(Activity activity) {
        if (activity == null) {
            return;
        }

        // System bar backgrounds are drawn by the window and translucent status is cleared before
        // the light-bar flags are applied.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setLightStatusBar(activity);
    }

    /**
     * Replaces the decor view's whole system UI visibility value with the two light-bar flags,
     * which clears any other flags set earlier.
     */
    public static void setLightStatusBar(Activity activity) {
        final int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
