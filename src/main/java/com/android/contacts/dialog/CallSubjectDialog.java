package com.android.contacts.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.widget.EditText;

import com.transsion.widgetslib.dialog.PromptDialog;

import unnamed.StartActivityUtils;

/**
 * Asks for a call subject, then calls the number with it (TelecomManager.EXTRA_CALL_SUBJECT).
 * The extras carry the number (NUMBER) and, when chosen, the account to call from
 * (PHONE_ACCOUNT_HANDLE).
 */
public final class CallSubjectDialog {
    public static final String ARG_NUMBER = "NUMBER";
    public static final String ARG_PHONE_ACCOUNT_HANDLE = "PHONE_ACCOUNT_HANDLE";

    private CallSubjectDialog() {
    }

    public static void start(Activity activity, Bundle extras) {
        String number = extras == null ? null : extras.getString(ARG_NUMBER);
        if (TextUtils.isEmpty(number)) {
            return;
        }
        EditText[] subject = new EditText[1];
        new PromptDialog.Builder(activity)
                .setTitle(number)
                .setEditText(null, null, editText -> subject[0] = editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
                    call.putExtra(TelecomManager.EXTRA_CALL_SUBJECT,
                            subject[0] == null ? null : subject[0].getText().toString());
                    PhoneAccountHandle account = extras.getParcelable(ARG_PHONE_ACCOUNT_HANDLE);
                    if (account != null) {
                        call.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
                    }
                    StartActivityUtils.startActivitySafely(activity, call);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }
}
