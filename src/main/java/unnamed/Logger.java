package unnamed;

import android.util.Log;

/** Level logging by tag; the tag may be the calling object (its class name is used). */
public final class Logger {
    private Logger() {}

    private static String tagOf(Object tag) {
        return tag instanceof String ? (String) tag : tag == null ? "null" : tag.getClass().getSimpleName();
    }

    public static void d(String msg) { Log.d(DefaultTagLogger.TAG, String.valueOf(msg)); }
    public static void verbose(String tag, String msg) { AppLogger.write(Log.VERBOSE, tag, msg); }
    public static void debug(String tag, String msg) { AppLogger.write(Log.DEBUG, tag, msg); }
    public static void info(String tag, String msg) { AppLogger.write(Log.INFO, tag, msg); }
    public static void log(Object tag, String msg) { AppLogger.write(Log.INFO, tagOf(tag), msg); }
    public static void w(String tag, String msg) { AppLogger.write(Log.WARN, tag, msg); }
    public static void warn(String tag, String msg) { AppLogger.write(Log.WARN, tag, msg); }
    public static void e(String tag, String msg, Object... args) { AppLogger.write(Log.ERROR, tag, msg, args); }
    public static void error(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void verboseWithThrowable(String tag, String msg, Throwable tr) { Log.v(tag, msg, tr); }
    public static void debugWithThrowable(String tag, String msg, Throwable tr) { Log.d(tag, msg, tr); }
    public static void warnWithThrowable(String tag, String msg, Throwable tr) { Log.w(tag, msg, tr); }
    public static void errorWithThrowable(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }
}
