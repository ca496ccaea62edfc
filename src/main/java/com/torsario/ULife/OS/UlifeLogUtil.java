package com.torsario.ULife.OS;

import android.util.Log;

/**
 * The ULife logger. Info and debug lines are written only while ULifeOption.IS_DEBUG is on; errors
 * always are.
 */
public class UlifeLogUtil {

    public static void i(String tag, String msg) {
        if (ULifeOption.IS_DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (ULifeOption.IS_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
