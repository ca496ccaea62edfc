package unnamed;

/** Events sent through ContactStateNotifier. */
public final class ObserverEvents {
    /** The contact screens are to close (e.g. the contact was deleted). */
    public static final int FINISH_EVENT = 1;

    private ObserverEvents() {
    }
}
