// Stand-in for the vendor UI library's com.transsion.widgetslib.dialog.ProgressDialogBuilder: a
// PromptDialog holding a horizontal progress bar and, optionally, the percentage done.
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogBuilder {
    private final PromptDialog.Builder builder;
    private final ProgressBar progressBar;
    private final TextView percentView;
    private final TextView messageView;

    public ProgressDialogBuilder(Context context) {
        builder = new PromptDialog.Builder(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        messageView = new TextView(context);
        messageView.setVisibility(TextView.GONE);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percentView = new TextView(context);
        percentView.setVisibility(TextView.GONE);
        content.addView(messageView);
        content.addView(progressBar);
        content.addView(percentView);
        builder.setView(content);
    }

    public ProgressDialogBuilder setTitle(int resId) {
        builder.setTitle(resId);
        return this;
    }

    public ProgressDialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextView.VISIBLE);
        return this;
    }

    public ProgressDialogBuilder setShowPercent(boolean show) {
        percentView.setVisibility(show ? TextView.VISIBLE : TextView.GONE);
        return this;
    }

    public ProgressDialogBuilder setIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
        return this;
    }

    public ProgressDialogBuilder setMax(int max) {
        progressBar.setMax(max);
        return setProgress(progressBar.getProgress());
    }

    /** Moves the bar; works before and after the dialog is made. */
    public ProgressDialogBuilder setProgress(int progress) {
        progressBar.setProgress(progress);
        int max = progressBar.getMax();
        percentView.setText((max > 0 ? progressBar.getProgress() * 100 / max : 0) + "%");
        return this;
    }


    public ProgressDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public ProgressDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(resId, listener);
        return this;
    }

    public PromptDialog create() {
        return builder.create();
    }

    public PromptDialog show() {
        return builder.show();
    }
}
