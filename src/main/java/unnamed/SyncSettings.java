package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored contact-sync notice states and the contact detail's chosen SIM. A state reads 0 until it
 * is recorded; {@link SyncUtils} treats 0 as "sync may be offered".
 */
public final class SyncSettings {
    private static final String FILE = "contacts_sync_settings";
    private static final String MASTER = "master_sync_state";
    private static final String ACCOUNT = "account_sync_state_";
    private static final String SELECTED_SIM = "detail_selected_sim_index";

    private SyncSettings() {}

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getMasterState(Context context) {
        return prefs(context).getInt(MASTER, 0);
    }

    public static void setMasterState(Context context) {
        prefs(context).edit().putInt(MASTER, 1).apply();
    }

    public static int getAccountState(Context context, String accountName) {
        return prefs(context).getInt(ACCOUNT + accountName, 0);
    }

    public static void setAccountState(Context context, String accountName) {
        prefs(context).edit().putInt(ACCOUNT + accountName, 1).apply();
    }

    public static int getSelectedSimIndex(Context context) {
        return prefs(context).getInt(SELECTED_SIM, -1);
    }

    public static void setSelectedSimIndex(Context context, int index) {
        prefs(context).edit().putInt(SELECTED_SIM, index).apply();
    }
}
