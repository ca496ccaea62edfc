package unnamed;

/** Hands the contact list's empty state and message to the one placeholder page that shows them. */
public final class EmptyPageController {
    private static EmptyPageListeners.Callback callback;

    private EmptyPageController() {}

    public static void register(EmptyPageListeners.Callback newCallback) {
        callback = newCallback;
    }

    public static void unregister() {
        callback = null;
    }

    public static void notifyEmptyChanged(boolean empty) {
        if (callback != null) {
            callback.onEmptyChanged(empty);
        }
    }
}
