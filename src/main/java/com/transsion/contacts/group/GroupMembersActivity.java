package com.transsion.contacts.group;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The members of one contact group (not in this source tree). The main screen only checks whether it stands beside
 * the lists in split mode.
 */
public class GroupMembersActivity extends AppCompatActivity {
}
