package com.transsion.contactslib.contactsfragment.multidelete;

import android.os.Bundle;

import com.torsario.base.utils.TransactionSafeActivity;

/**
 * Hosts the batch delete/share page. The starting intent may carry "select_contact_id",
 * "select_contact_position" and "favorite_count", which the fragment reads.
 */
public class ContactsMultipleFunctionActivity extends TransactionSafeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ContactsMultipleFunctionFragment())
                    .commitNow();
        }
    }
}
