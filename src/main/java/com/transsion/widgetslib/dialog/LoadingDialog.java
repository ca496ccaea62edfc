/*
 * Shows a PromptDialog with a loading animation and a message that back and outside touches cannot
 * cancel. create() inflates the layout, puts the stored message in its text view and builds the
 * dialog with an animation style. Unless skipReleaseOnDismiss is set, dismissing the dialog
 * releases the OSLoadingView. show() builds and shows a new dialog on each call and keeps the
 * latest one in dialog.
 */
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSLoadingView;

/**
 * 加载弹出窗口对话框
 */

public class LoadingDialog {
    public Context context;
    public PromptDialog dialog;
    public String message;
    public OSLoadingView loadingView;
    public PromptDialog.Builder builder;

    /**
     * Read in create(), so set it first. Once a dialog is built, its release-on-dismiss listener
     * is already fixed.
     */
    public boolean skipReleaseOnDismiss;
    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean fromInside) {
        this.context = context;
        builder = new PromptDialog.Builder(context, fromInside);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
    }


    /**
     * message is read here, so setMessage after create() does not change the text shown. A null
     * message leaves the text view empty.
     */
    public PromptDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.os_dialog_loading_bottom, null);
        TextView tv = view.findViewById(R.id.messageTv);
        tv.setText(message);
        loadingView = view.findViewById(R.id.osLoading);

        builder.setView(view);
        PromptDialog promptDialog = builder.create();

        Window window = promptDialog.getWindow();
        window.setWindowAnimations(R.style.OsInputDialogAnimStyle);
        if (!skipReleaseOnDismiss) {
            promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // loadingView holds the view from the latest create(), so a dismissed older
                    // dialog releases the current one's view.
                    if (getLoadingView(LoadingDialog.this) != null) {
                        getLoadingView(LoadingDialog.this).release();
                    }
                }
            });
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        return promptDialog;
    }

    public static OSLoadingView getLoadingView(LoadingDialog loadingDialog) {
        return loadingDialog.loadingView;
    }

    public LoadingDialog setSkipReleaseOnDismiss(boolean skipReleaseOnDismiss) {
        this.skipReleaseOnDismiss = skipReleaseOnDismiss;
        return this;
    }

    public LoadingDialog setMessage(int resId) {
        String msg = context.getResources().getString(resId);
        return setMessage(msg);
    }

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public PromptDialog show() {
        dialog = create();
        dialog.show();
        return dialog;
    }
}
