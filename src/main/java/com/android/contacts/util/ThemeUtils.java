package com.android.contacts.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import unnamed.ThemeResolver;

/** The contacts screens' theme facts: which OS style is in force, and theme attribute colours. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isXos() {
        return ThemeResolver.OS_XOS.equals(ThemeResolver.osType);
    }

    /**
     * A theme from the phone's theme store is applied. The store is another app whose provider
     * can't be reached here, so the skin's own look always applies.
     */
    public static boolean isCustomTheme() {
        return false;
    }

    public static boolean isXTheme() {
        return isXos();
    }

    public static boolean isXosTheme() {
        return isXos();
    }

    /** The rounded-card list style of HiOS. */
    public static boolean isNewListTheme() {
        return ThemeResolver.OS_HIOS.equals(ThemeResolver.osType);
    }

    /** The colour a theme attribute resolves to, or 0 when the theme doesn't set it. */
    public static int getAttrColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? theme.getResources().getColor(value.resourceId, theme) : value.data;
    }

    /** The resource a theme attribute points at, or 0 when the theme doesn't set it. */
    public static int getResourceId(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.resourceId : 0;
    }

    /**
     * Would lay the theme store's skin over the activity's theme; the store can't be reached
     * (isCustomTheme() is false), so the activity keeps its own theme.
     */
    public static void applyActivityTheme(Activity activity) {
    }
}
