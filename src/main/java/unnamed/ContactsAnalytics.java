package unnamed;

/** The contacts side's analytics tracker (the dialer side uses AthenaLogger.appId). */
public final class ContactsAnalytics {
    public static final long trackerId = 1015;

    private static final ContactsAnalytics INSTANCE = new ContactsAnalytics();

    private ContactsAnalytics() {}

    public static ContactsAnalytics getInstance() {
        return INSTANCE;
    }

    /** Sends an event with no values under the given tracker id. */
    public void track(String eventId, long tid) {
        Analytics.logBundleEvent(tid, eventId, new android.os.Bundle());
    }
}
