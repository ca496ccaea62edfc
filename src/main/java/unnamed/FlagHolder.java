/*
 * Shared process-wide flags. Volatile makes their writes visible across threads, and all three
 * start false.
 */
package unnamed;

public class FlagHolder {
    public static volatile boolean isReady;
    public static volatile Boolean isEnabled = false;
    public static volatile boolean isRunning;
}
