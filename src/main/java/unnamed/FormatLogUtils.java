/*
 * Formats printf-style log messages and passes them to LogHelper only when isLoggable allows the
 * level. The check runs before String.format, so disabled messages are never formatted. A message
 * passes if SwitchableLogger enables either its own tag or the shared "Email Log" tag.
 */
package unnamed;

import android.util.Log;

public class FormatLogUtils {
    public static void logDebug(String tag, String format, Object... args) {
        if (isLoggable(tag, Log.DEBUG)) {
            LogHelper.logDebug(tag, String.format(format, args));
        }
    }

    public static void logError(String tag, String format, Object... args) {
        if (isLoggable(tag, Log.ERROR)) {
            LogHelper.logError(tag, String.format(format, args));
        }
    }

    public static void logErrorWithThrowable(String tag, Throwable tr, String format, Object... args) {
        if (isLoggable(tag, Log.ERROR)) {
            LogHelper.logErrorWithThrowable(tag, String.format(format, args), tr);
        }
    }

    public static void logInfo(String tag, String format, Object... args) {
        if (isLoggable(tag, Log.INFO)) {
            LogHelper.logInfo(tag, String.format(format, args));
        }
    }

    /**
     * Levels below Log.DEBUG are always rejected. For example, VERBOSE (2) is below DEBUG (3) and
     * so gives false, while ERROR passes on to the SwitchableLogger checks.
     */
    public static boolean isLoggable(String tag, int level) {
        boolean result;
        if (Log.DEBUG > level) {
            return false;
        }
        if (!SwitchableLogger.isLoggable(tag, level) && !SwitchableLogger.isLoggable("Email Log", level)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    public static void logVerbose(String tag, String format, Object... args) {
        // Because isLoggable rejects every level below DEBUG, this condition is always false and
        // nothing is formatted or logged.
        if (isLoggable(tag, Log.VERBOSE)) {
            LogHelper.logVerbose(tag, String.format(format, args));
        }
    }

    public static void logWarn(String tag, String format, Object... args) {
        if (isLoggable(tag, Log.WARN)) {
            LogHelper.logWarn(tag, String.format(format, args));
        }
    }
}
