package com.android.contacts;

import android.content.Intent;

import com.torsario.base.utils.TransactionSafeActivity;

/**
 * Base of the contacts screens: hears ContactSaveService completions and hands the callback
 * intent on as a new intent.
 */
public abstract class AppCompatContactsActivity extends TransactionSafeActivity
        implements ContactSaveService.Listener {

    @Override
    public void onServiceCompleted(Intent callbackIntent) {
        onNewIntentReceived(callbackIntent);
    }

    public void onNewIntentReceived(Intent intent) {
        onNewIntent(intent);
    }

    /** Whether this screen is the contact list (the split-screen primary); detail screens are not. */
    public boolean isContactListActivity() {
        return false;
    }
}
