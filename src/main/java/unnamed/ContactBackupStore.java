package unnamed;

import android.content.Context;

/**
 * Ids (comma-separated) of contacts that a backup is writing out; they can't be selected for
 * deletion meanwhile.
 */
public final class ContactBackupStore {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getBackupList(Context context) {
            return MmkvStore.getInstance().getString("contact_backup_list", "");
        }
    }
}
