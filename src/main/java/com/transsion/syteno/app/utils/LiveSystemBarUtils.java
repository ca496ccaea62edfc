package com.transsion.syteno.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

/** Sizes of the system bars, for padding content drawn behind them. */
public final class LiveSystemBarUtils {
    private LiveSystemBarUtils() {
    }

    /** The navigation bar height in pixels from the framework dimension, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Gesture navigation is navigation_mode 2 (0 is three buttons, 1 two buttons). */
    public static boolean isGestureNav(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }
}
