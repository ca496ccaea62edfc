package unnamed;

import android.util.Log;

/**
 * The app's main log helper: a tag, a message and, optionally, format arguments or a trailing
 * throwable. Each level is reachable under the several names the code uses.
 */
public final class AppLogger {
    private AppLogger() {}

    static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (args.length == 1 && args[0] instanceof Throwable) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (java.util.IllegalFormatException e) {
            return msg;
        }
    }

    static Throwable throwable(Object... args) {
        return args != null && args.length == 1 && args[0] instanceof Throwable ? (Throwable) args[0] : null;
    }

    static void write(int priority, String tag, String msg, Object... args) {
        String text = format(msg, args);
        Throwable tr = throwable(args);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, String.valueOf(tag), text);
    }

    /** Parts given as one array: the first is the tag, the rest make the message. */
    public static void e(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            sb.append(parts[i]);
        }
        write(Log.ERROR, parts.length > 0 ? String.valueOf(parts[0]) : "", sb.toString());
    }

    public static void e(String tag, String msg, Object... args) { write(Log.ERROR, tag, msg, args); }
    public static void error(String tag, String msg, Object... args) { write(Log.ERROR, tag, msg, args); }
    public static void logError(String tag, String msg) { write(Log.ERROR, tag, msg); }
    public static void c(String tag, String msg) { write(Log.ERROR, tag, msg); }

    public static void w(String tag, String msg) { write(Log.WARN, tag, msg); }
    public static void warn(String tag, String msg) { write(Log.WARN, tag, msg); }
    public static void logWarn(String tag, String msg) { write(Log.WARN, tag, msg); }
    /** A condition that was caught and handled. */
    public static void logCaught(String tag, String msg) { write(Log.WARN, tag, msg); }

    public static void i(String tag, String msg) { write(Log.INFO, tag, msg); }
    public static void info(String tag, String msg, Object... args) { write(Log.INFO, tag, msg, args); }
    public static void logInfo(String tag, String msg) { write(Log.INFO, tag, msg); }
    public static void log(String tag, String msg) { write(Log.INFO, tag, msg); }

    public static void d(String tag, String msg) { write(Log.DEBUG, tag, msg); }
    public static void debug(String tag, String msg) { write(Log.DEBUG, tag, msg); }
    /** A message that names its place itself, under the common tag. */
    public static void debug(String msg) { write(Log.DEBUG, DefaultTagLogger.TAG, msg); }
    public static void logDebug(String tag, String msg) { write(Log.DEBUG, tag, msg); }

    /** Hides the digits of a phone number so that it can be logged. */
    public static String sanitizePhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(phoneNumber.length());
        for (char ch : phoneNumber.toCharArray()) {
            sb.append(Character.isDigit(ch) ? '*' : ch);
        }
        return sb.toString();
    }
}
