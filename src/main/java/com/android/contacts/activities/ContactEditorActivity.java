package com.android.contacts.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The contact editor (not in this source tree). The main screen checks whether it stands beside
 * the lists in split mode and in which mode: editing an existing contact (ACTION_EDIT), and within
 * that, picking the contact's fields to keep (ACTION_PICK as the extra "mode").
 */
public class ContactEditorActivity extends AppCompatActivity {
    public boolean isEditMode() {
        return Intent.ACTION_EDIT.equals(getIntent().getAction());
    }

    public boolean isSelectionMode() {
        return Intent.ACTION_PICK.equals(getIntent().getStringExtra("mode"));
    }
}
