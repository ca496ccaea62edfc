package com.android.contacts.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact picker (not in this source tree). The main screen only checks whether it stands
 * beside the lists in split mode.
 */
public class ContactSelectionActivity extends AppCompatActivity {
}
