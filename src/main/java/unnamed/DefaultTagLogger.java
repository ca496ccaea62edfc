package unnamed;

import android.util.Log;

/** Log helper whose one-argument forms log under the common tag. */
public final class DefaultTagLogger {
    static final String TAG = "SmartCaller";

    private DefaultTagLogger() {}

    public static void e(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void error(String msg) { AppLogger.write(Log.ERROR, TAG, msg); }
    public static void error(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void logError(String tag, String msg) { AppLogger.write(Log.ERROR, tag, msg); }
    public static void logException(Throwable tr) { Log.e(TAG, "exception", tr); }
    public static void info(String msg) { AppLogger.write(Log.INFO, TAG, msg); }
    public static void info(String tag, String msg) { AppLogger.write(Log.INFO, tag, msg); }
    public static void log(String tag, String msg) { AppLogger.write(Log.INFO, tag, msg); }
}
