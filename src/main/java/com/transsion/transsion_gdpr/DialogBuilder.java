package com.transsion.transsion_gdpr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Builds the privacy dialog's window around its content view. */
public class DialogBuilder {
    private final AlertDialog.Builder builder;
    private Dialog dialog;

    private DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setView(View view) {
        builder.setView(view);
        return this;
    }

    public DialogBuilder setCancelable(Boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder create() {
        dialog = builder.create();
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
