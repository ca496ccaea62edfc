package com.android.contacts.quickcontact.callrecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;

import com.android.contacts.R;

/**
 * Asks for a new name, pre-filled with the current one, and hands it to the result listener;
 * the caller checks and applies it. The call recordings and the call summaries lists use it
 * (new RenameDialogFragment(false, false) and (false, true)); both flags leave the dialog alike.
 */
public class RenameDialogFragment extends DialogFragment {

    public interface RenameResultListener {
        void onRenamed(String newName);

        void onCancelled();
    }

    private String initialName = "";
    private RenameResultListener resultListener;

    public RenameDialogFragment() {
    }

    public RenameDialogFragment(boolean isFolder, boolean isSummary) {
    }

    public void setInitialName(String name) {
        initialName = name;
    }

    public void setResultListener(RenameResultListener listener) {
        resultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(getActivity());
        editText.setSingleLine(true);
        editText.setText(initialName);
        editText.setSelection(editText.getText().length());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rename)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (resultListener != null) {
                        resultListener.onRenamed(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (resultListener != null) {
                        resultListener.onCancelled();
                    }
                })
                .create();
    }
}
