/*
 * Static logging front end: every level method first passes tag and message to LogPrinter.print
 * through logToBuffer, then to the matching Logger call. Throwable variants give the printer the
 * message and the throwable's text joined by a space, but pass Logger the two separately. logWtf
 * goes to Logger.error just as logError does, and redact masks every non-null value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Deque;

public class LogHelper {
    public static final RecentLogBuffer buffer = new RecentLogBuffer(100);

    public static void logToBuffer(@NonNull String tag, @Nullable String msg) {
        LogPrinter.print(tag, msg);
    }

    public static void logDebug(@NonNull String tag, @Nullable String msg) {
        logToBuffer(tag, msg);
        Logger.debug(tag, msg);
    }

    public static void logWtf(String tag, String msg) {
        logToBuffer(tag, msg);
        Logger.error(tag, msg);
    }

    public static void logDebugWithThrowable(@NonNull String tag, @Nullable String msg, @NonNull Throwable throwable) {
        // Example: msg "save failed" with an IOException gives "save failed java.io.IOException",
        // followed by its message if it has one; a null msg prints as "null".
        logToBuffer(tag, msg + " " + throwable);
        Logger.debugWithThrowable(tag, msg, throwable);
    }

    public static void logInfo(@NonNull String tag, @Nullable String msg) {
        logToBuffer(tag, msg);
        Logger.info(tag, msg);
    }

    public static void logErrorWithThrowable(@NonNull String tag, @Nullable String msg, @NonNull Throwable throwable) {
        logToBuffer(tag, msg + " " + throwable);
        Logger.errorWithThrowable(tag, msg, throwable);
    }

    public static void logVerbose(@NonNull String tag, @Nullable String msg) {
        logToBuffer(tag, msg);
        Logger.verbose(tag, msg);
    }

    public static void logVerboseWithThrowable(@NonNull String tag, @Nullable String msg, @NonNull Throwable throwable) {
        logToBuffer(tag, msg + " " + throwable);
        Logger.verboseWithThrowable(tag, msg, throwable);
    }

    public static void logError(@NonNull String tag, @Nullable String msg) {
        logToBuffer(tag, msg);
        Logger.error(tag, msg);
    }

    public static void logWarn(@NonNull String tag, @Nullable String msg) {
        logToBuffer(tag, msg);
        Logger.warn(tag, msg);
    }

    public static void logWarnWithThrowable(@NonNull String tag, @Nullable String msg, @NonNull Throwable throwable) {
        logToBuffer(tag, msg + " " + throwable);
        Logger.warnWithThrowable(tag, msg, throwable);
    }

    public static String redact(Object arg) {
        // A null argument becomes the text "null" rather than the mask, so a missing value stays
        // visible in logs.
        if (arg == null) return String.valueOf(arg);
        return "[PII]";
    }

    public static class RecentLogBuffer {
        public final Deque<String> entries;
        public final int capacity;

        public RecentLogBuffer(int capacity) {
            // Negative capacities are clamped to 0 before the deque is sized.
            this.capacity = Math.max(0, capacity);
            this.entries = new ArrayDeque<>(this.capacity);
        }
    }
}
