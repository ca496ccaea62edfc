/*
 * Sync adapter built on AbstractThreadedSyncAdapter, which calls onPerformSync on its own thread
 * for each sync request. The constructor keeps the Context and an AccountManager obtained from it
 * in final fields, and autoInitialize goes straight to the framework.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    public final AccountManager accountManager;
    public final Context context;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        this.accountManager = AccountManager.get(context);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
    }
}
