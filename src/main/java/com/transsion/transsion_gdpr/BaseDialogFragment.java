/*
 * Base for dialogs built by a subclass's createDialog, which is told whether the host activity is
 * in multi-window mode; the result is kept in the public dialog field. show puts this fragment in
 * place of any fragment under the same tag and commits the change at once, even after state has
 * been saved.
 */
package com.transsion.transsion_gdpr;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Dialog fragment whose show() replaces a fragment with the same tag and commits only while the
 * fragment manager is not destroyed.
 */
@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseDialogFragment extends DialogFragment {
    public Dialog dialog;

    public abstract Dialog createDialog(boolean isInMultiWindow);

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Without an attached activity, the dialog is built as if the host were not in
        // multi-window mode.
        if (activity != null) {
            dialog = createDialog(activity.isInMultiWindowMode());
        } else {
            dialog = createDialog(false);
        }
        return dialog;
    }

    @NonNull
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Fragment added = manager.findFragmentByTag(tag);
            FragmentTransaction transaction = manager.beginTransaction();
            // The old fragment is removed in the same transaction as the add, so this commit never
            // leaves two fragments under one tag.
            if (added != null) {
                transaction.remove(added);
            }
            transaction.add(this, tag);
            // When the manager is already destroyed, the transaction is dropped uncommitted and
            // nothing is shown.
            if (!manager.isDestroyed()) {
                transaction.commitNowAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // the dialog is simply not shown
        }
    }

}
