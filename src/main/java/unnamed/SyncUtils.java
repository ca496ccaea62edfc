package unnamed;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.ContactsContract;

import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.account.AccountWithDataSet;

import java.util.List;

/**
 * Sync state helpers for contacts accounts.
 */
public final class SyncUtils {
    static final int SYNC_STATE_UNSYNCABLE = 0;
    static final int SYNC_STATE_SYNCABLE = 1;
    static final int SYNC_STATE_EXTRA = 2;

    /**
     * @return true if the stored setting for the given sync state is 0. Any other sync state
     * returns false.
     */
    public static boolean isSyncEnabledFor(Context context, Account account, int syncState) {
        // Returns true only when the stored value checked for this state is 0. SYNCABLE reads the
        // master value and EXTRA reads the account's value. A null account or any other state
        // gives false.
        switch (syncState) {
            case SyncUtils.SYNC_STATE_SYNCABLE:
                return SyncSettings.getMasterState(context) == 0;
            case SyncUtils.SYNC_STATE_EXTRA:
                if (account == null) {
                    return false;
                }
                return SyncSettings.getAccountState(context, account.name) == 0;
            case SyncUtils.SYNC_STATE_UNSYNCABLE:
            default:
                return false;
        }
    }

    /**
     * @return true if any sync adapter is pending or active.
     */
    public static final boolean hasActiveSync(final List<AccountWithDataSet> accounts) {
        // Stops at the first account whose sync is pending or active. An empty list gives false; a
        // null list throws.
        for (final AccountWithDataSet account : accounts) {
            if (isSyncPendingOrActive(account.getAccount())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the {@code SYNC_STATE_*} constants above to indicate the sync state of the given
     * account.
     */
    public static int getSyncState(Context context, final Account account) {
        // With master sync off, this records the account state and reports SYNCABLE. With it on,
        // it records the master state. An account with automatic contacts sync off then reports
        // EXTRA. Otherwise the account state is recorded and the result is UNSYNCABLE.
        if (!ContentResolver.getMasterSyncAutomatically()) {
            if (account != null) {
                SyncSettings.setAccountState(context, account.name);
            }
            return SYNC_STATE_SYNCABLE;
        } else {
            SyncSettings.setMasterState(context);
            if (account != null) {
                if (!ContentResolver.getSyncAutomatically(account, ContactsContract.AUTHORITY)) {
                    return SYNC_STATE_EXTRA;
                } else {
                    SyncSettings.setAccountState(context, account.name);
                }
            }
            return SYNC_STATE_UNSYNCABLE;
        }
    }

    /**
     * @return true if the manager has any accounts.
     */
    public static final boolean hasAccounts(ContactsAccountTypeManager manager) {
        return !manager.getAccounts().isEmpty();
    }

    /**
     * @return true if a network is connected or connecting.
     */
    public static boolean isNetworkConnected(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network counts as disconnected, and connecting counts as connected.
        return info != null && info.isConnectedOrConnecting();
    }

    public static final boolean isSyncPendingOrActive(final Account account) {
        if (account == null) {
            return false;
        }
        return ContentResolver.isSyncPending(account, ContactsContract.AUTHORITY)
                || ContentResolver.isSyncActive(account, ContactsContract.AUTHORITY);
    }

    /**
     * @return true if the given account (non-null) is a Google account that is known to be not
     * syncable.  False if the account is Google account that is syncable, or if the given
     * account is null.
     */
    public static final boolean isGoogleAccountNotSyncable(final Account account) {
        // getIsSyncable gives 0 for not syncable and a negative value for unknown, and both count
        // as not syncable here.
        return account != null && "com.google".equals(account.type) &&
                ContentResolver.getIsSyncable(account, ContactsContract.AUTHORITY) <= 0;
    }
}
