package com.android.contacts.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.transsion.widgetslib.dialog.PromptDialog;

/**
 * A list preference shown in a PromptDialog: picking an entry stores its value through
 * {@link #persistString(String)} and closes the dialog.
 */
public abstract class OSListPreference extends OSDialogPreference {

    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;
    private int clickedIndex = -1;

    public OSListPreference(Context context) {
        super(context);
    }

    public OSListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        persistString(value);
    }

    public int findIndexOfValue(String value) {
        if (value != null && entryValues != null) {
            for (int i = 0; i < entryValues.length; i++) {
                if (value.contentEquals(entryValues[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void configureDialog(PromptDialog.Builder builder) {
        clickedIndex = findIndexOfValue(value);
        builder.setSingleChoiceItems(entries, clickedIndex, (dialog, which) -> {
            clickedIndex = which;
            onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult && clickedIndex >= 0 && entryValues != null) {
            String newValue = entryValues[clickedIndex].toString();
            if (callChangeListener(newValue)) {
                setValue(newValue);
            }
        }
    }
}
