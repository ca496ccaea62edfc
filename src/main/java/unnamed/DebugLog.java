package unnamed;

import android.util.Log;

/**
 * The widget library's log calls: one line to logcat per call, at the level the name says.
 * log/trace/logTag write at debug level; a call without a tag uses "DebugLog".
 */
public final class DebugLog {
    private static final String DEFAULT_TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
