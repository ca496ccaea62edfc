/*
 * A list preference that picks whether phonetic name fields always show (value "0") or are hidden
 * when empty (value "1"), stored in ContactSettings. initEntries selects the stored choice, and
 * persistString writes a changed one and calls notifyChanged. getSummary reads the setting again
 * each time. configureDialog makes the dialog impossible to cancel with back or a touch outside
 * it.
 */
package com.android.contacts.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.android.contacts.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import unnamed.ContactSettings;

public final class PhoneticNameDisplayPreference extends OSListPreference {

    public Context context;

    public ContactSettings settings;

    public PhoneticNameDisplayPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEntries();
    }

    /**
     * Runs from the constructor; getSummary needs the context and settings set here.
     */
    public final void initEntries() {
        this.context = getContext();
        this.settings = new ContactSettings(context);

        String[] entries = new String[] {
                context.getString(R.string.editor_options_always_show_phonetic_names),
                context.getString(R.string.editor_options_hide_phonetic_names_if_empty)
        };
        setEntries(entries);

        // These values must match the cases in getSummary: "0" maps to always show, "1" to hide if
        // empty.
        String[] entryValues = new String[] {
                String.valueOf(0),
                String.valueOf(1)
        };
        setEntryValues(entryValues);

        setValue(String.valueOf(settings.getPhoneticDisplay()));
    }

    @Override
    public boolean persistString(String value) {
        // An unchanged value skips both the write and the notification; returning true reports
        // success.
        int phoneticDisplay = Integer.parseInt(value);
        if (phoneticDisplay != settings.getPhoneticDisplay()) {
            settings.setPhoneticDisplay(phoneticDisplay);
            notifyChanged();
        }
        return true;
    }

    @Override
    public void configureDialog(PromptDialog.Builder builder) {
        super.configureDialog(builder);
        // Back and outside touches both leave the dialog open.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
    }

    @Override
    public CharSequence getSummary() {
        int phoneticDisplay = settings.getPhoneticDisplay();
        switch (phoneticDisplay) {
            case 0:
                return context.getString(R.string.editor_options_always_show_phonetic_names);
            case 1:
                return context.getString(R.string.editor_options_hide_phonetic_names_if_empty);
            // Any stored value other than 0 or 1 gives no summary.
            default:
                return null;
        }
    }
}
