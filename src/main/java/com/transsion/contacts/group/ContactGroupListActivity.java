package com.transsion.contacts.group;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.contacts.R;

import unnamed.ContactGroupMultiSelectFragment;

/**
 * The list of contact groups (action com.transsion.contacts.group.list; the full list screen is not in this
 * source tree). The main screen only checks whether it stands beside the lists in split mode. Here it hosts the
 * bulk group deletion, whose counter and select-all live in the action bar.
 */
public class ContactGroupListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.group_select_bar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    ContactGroupMultiSelectFragment.newInstance(getIntent().getLongExtra("click_group_id", -1))).commitNow();
        }
    }
}
