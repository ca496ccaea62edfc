package unnamed;

import android.util.Log;

/** Level logging by tag; the tag may be the calling object (its class name is used). */
public final class LogUtil {
    private LogUtil() {}

    public static void i(String tag, String msg) { AppLogger.write(Log.INFO, tag, msg); }
    public static void info(String tag, String msg, Object... args) { AppLogger.write(Log.INFO, tag, msg, args); }
    public static void log(String msg) { AppLogger.write(Log.INFO, DefaultTagLogger.TAG, msg); }
    public static void log(Object tag, String msg) {
        AppLogger.write(Log.INFO, tag instanceof String ? (String) tag : tag.getClass().getSimpleName(), msg);
    }
    /** Marks that a method was entered. */
    public static void logMethod(String method) { AppLogger.write(Log.DEBUG, DefaultTagLogger.TAG, method); }
    public static void warn(String tag, String msg) { AppLogger.write(Log.WARN, tag, msg); }
    public static void e(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void logError(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void error(String tag, String msg, Throwable tr) { Log.e(tag, msg, tr); }
}
