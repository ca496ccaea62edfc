package unnamed;

import android.util.Log;

/** Level logging that the application can switch off as a whole (release builds). */
public final class SwitchableLogger {
    private static volatile boolean enabled = true;

    private SwitchableLogger() {}

    public static void disableLogging() {
        enabled = false;
    }

    public static boolean isLoggable(String tag, int level) {
        return enabled && Log.isLoggable(tag, level);
    }

    private static void write(int priority, String tag, String msg) {
        if (enabled) {
            Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        }
    }

    public static void verbose(String tag, String msg) { write(Log.VERBOSE, tag, msg); }
    public static void debug(String tag, String msg) { write(Log.DEBUG, tag, msg); }
    public static void info(String tag, String msg) { write(Log.INFO, tag, msg); }
    public static void warn(String tag, String msg) { write(Log.WARN, tag, msg); }
    public static void error(String tag, String msg) { write(Log.ERROR, tag, msg); }
}
