// Stand-in for the vendor UI library's com.transsion.widgetslib.dialog.ProgressBarDialog: the
// progress dialog with a message line and an optional percentage.
package com.transsion.widgetslib.dialog;

import android.content.Context;

public class ProgressBarDialog extends ProgressDialogBuilder {
    public ProgressBarDialog(Context context) {
        super(context);
    }

    public ProgressBarDialog setPercentVisible(boolean visible) {
        setShowPercent(visible);
        return this;
    }
}
