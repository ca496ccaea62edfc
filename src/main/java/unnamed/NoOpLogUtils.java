package unnamed;

/** Logging entry points; all calls are no-ops. */
public final class NoOpLogUtils {
    /**
     * Arguments are ignored and nothing is stored, so flush() has nothing to write.
     */
    public static void log(String str) {
    }

    public static void logValue(String str, Object obj) {
    }

    public static void logValues(String str, Object obj, Object obj2, Object obj3) {
    }

    public static void flush() {
    }
}
