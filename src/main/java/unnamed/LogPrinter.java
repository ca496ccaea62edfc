package unnamed;

/** Keeps the latest log lines in {@link LogHelper#buffer}, dropping the oldest past its capacity. */
public final class LogPrinter {
    private LogPrinter() {}

    public static void print(String tag, String msg) {
        LogHelper.RecentLogBuffer buffer = LogHelper.buffer;
        synchronized (buffer.entries) {
            if (buffer.capacity == 0) {
                return;
            }
            if (buffer.entries.size() >= buffer.capacity) {
                buffer.entries.pollFirst();
            }
            buffer.entries.addLast(tag + ": " + msg);
        }
    }
}
