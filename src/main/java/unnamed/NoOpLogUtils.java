package unnamed;

/** Logging entry points; all calls are no-ops. */
public final class NoOpLogUtils {
    /**
     * Arguments are ignored and nothing is stored, so flush() has nothing to write.
     */
    public static void log(String msg) {
    }

    public static void logValue(String msg, Object value) {
    }

    public static void logValues(String msg, Object value1, Object value2, Object value3) {
    }

    public static void flush() {
    }
}
