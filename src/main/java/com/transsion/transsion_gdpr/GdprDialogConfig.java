package com.transsion.transsion_gdpr;

import unnamed.DialogCallback;

/** Set-up of the privacy (GDPR) dialog: the callback that receives its results. */
public final class GdprDialogConfig {
    public static DialogCallback callback;

    private GdprDialogConfig() {}

    public static void setCallback(DialogCallback dialogCallback) {
        callback = dialogCallback;
    }
}
