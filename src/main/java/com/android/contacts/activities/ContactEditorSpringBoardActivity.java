package com.android.contacts.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact editor's start page that picks which editor opens (not in this source tree). The main
 * screen only checks whether it stands beside the lists in split mode.
 */
public class ContactEditorSpringBoardActivity extends AppCompatActivity {
}
