// Stand-in for the palm cloud SDK (tech.palm.cloudsdk), the vendor's account and cloud-sync
// service app: a sign-in service, not rebuilt. No palm ID, no signed-in account, no sync.
package tech.palm.cloudsdk;

public final class CloudManager {
    private static final CloudManager INSTANCE = new CloudManager();

    private CloudManager() {
    }

    public static CloudManager getInstance() {
        return INSTANCE;
    }

    public boolean havePalmId() {
        return false;
    }

    public boolean isAccountLogged() {
        return false;
    }

    /** Whether cloud sync is on for a data type (1 = contacts). */
    public boolean isCloudSyncOn(int type) {
        return false;
    }

    /** Tells the sync service that contacts changed; with no sync there is nothing to do. */
    public void onContactsChanged() {
    }
}
