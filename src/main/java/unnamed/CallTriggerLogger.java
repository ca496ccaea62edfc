package unnamed;

/** Whether the current call was started from a search result (cleared when a search opens). */
public final class CallTriggerLogger {
    public static boolean triggered;

    private CallTriggerLogger() {
    }
}
