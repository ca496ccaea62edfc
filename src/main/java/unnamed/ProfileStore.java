package unnamed;

import android.content.Context;

/** Ids (comma-separated) of the contacts that make up the user's own profile card. */
public final class ProfileStore {
    public static final ProfileStore INSTANCE = new ProfileStore();

    public String getCurrentId(Context context) {
        return MmkvStore.getInstance().getString("profile_contact_ids", "");
    }
}
