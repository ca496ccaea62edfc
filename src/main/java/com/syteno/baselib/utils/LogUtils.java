package com.syteno.baselib.utils;

import android.util.Log;

/** Logging for the live-caption modules; one default tag when the caller gives none. */
public final class LogUtils {
    private static final String TAG = "SyteNo";

    private LogUtils() {}

    public static void d(String msg) { Log.d(TAG, msg); }

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    /** msg may hold %s placeholders filled from args, e.g. an exception. */
    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void error(String tag, String msg) { Log.e(tag, msg); }
}
