/*
 * An abstract base for preferences that open a PromptDialog when clicked. showDialog titles a
 * builder from the dialogTitle attribute, or else the preference title. It lets the subclass's
 * configureDialog fill the builder, shows the dialog, restores any saved dialog state and
 * registers show and dismiss listeners. onClick(DialogInterface, int) records the pressed button;
 * on dismiss the dialog reference is cleared and onDialogClosed learns whether that button was
 * positive. A dialog showing at save time is saved in SavedState and shown again on restore.
 * dismiss posts the dismissal to the decor view, and showing or dismissing removes any queued one.
 */
package com.android.contacts.preference;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import com.android.contacts.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import unnamed.ClickGuard;
import unnamed.ContactsLogger;

abstract public class OSDialogPreference extends Preference
        implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * The builder from the latest showDialog, which the subclass fills in configureDialog.
     */
    public PromptDialog.Builder dialogBuilder;
    /**
     * Non-null from show until onDismiss; onClick and onSaveInstanceState check it.
     */
    public PromptDialog dialog;
    /**
     * The last button id passed to onClick; on dismiss it is compared with BUTTON_POSITIVE.
     */
    public int clickResult;

    public CharSequence mDialogTitle;
    public CharSequence mDialogMessage;

    /**
     * Parcel layout: the super state, then the showing flag as an int (1 or 0), then the dialog's
     * bundle.
     */
    public static class SavedState extends BaseSavedState {
        public boolean isDialogShowing;
        public Bundle dialogState;

        public SavedState(Parcelable superState) {
            super(superState);
        }
        
        public SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes; a change to one needs the same change
            // in the other.
            isDialogShowing = in.readInt() == 1;
            dialogState = in.readBundle();
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(isDialogShowing ? 1 : 0);
            dest.writeBundle(dialogState);
        }

        /**
         * Parcelable needs this static creator to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public OSDialogPreference(Context context) {
        this(context, null);
    }

    public OSDialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OSDialogPreference(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public OSDialogPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        // Reads the title and message from the DialogPreference attributes; the TypedArray is
        // recycled once both are read.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DialogPreference, defStyle, defStyleRes);
        mDialogTitle = a.getString(R.styleable.DialogPreference_dialogTitle);
        if (mDialogTitle == null) {
            // Fallback on the regular title of the preference
            // (the one that is seen in the list)
            mDialogTitle = getTitle();
        }
        mDialogMessage = a.getString(R.styleable.DialogPreference_dialogMessage);
        a.recycle();
    }

    public abstract void configureDialog(PromptDialog.Builder builder);

    /**
     * Drops any dismissal queued while the dialog was coming up.
     */
    private void onShown(DialogInterface dialog) {
        cancelPendingDismiss();
    }

    /**
     * Null when there is no dialog or it has no window; dismiss and cancelPendingDismiss then do
     * nothing.
     */
    public final View getDecorView() {
        return (dialog == null || dialog.getWindow() == null) ? null :
                dialog.getWindow().getDecorView();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Removes any queued task first so at most one dismissal is pending, then posts it to run
     * later on the view's thread.
     */
    public void dismiss() {
        cancelPendingDismiss();
        final View decor = getDecorView();
        if (decor != null) decor.post(dismissTask);
    }

    /**
     * Reads the dialog field when it runs, not when it is posted.
     */
    public final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dialogOf(OSDialogPreference.this).dismiss();
        }
    };

    public static PromptDialog dialogOf(OSDialogPreference dialog) {
        return dialog.dialog;
    }

    public final void cancelPendingDismiss() {
        final View decor = getDecorView();
        if (decor != null) decor.removeCallbacks(dismissTask);
    }

    public void showDialog(Bundle state) {
        Context context = getContext();

        dialogBuilder = new PromptDialog.Builder(context);
        dialogBuilder.setTitle(mDialogTitle);

        // Runs after the title is set and before show, so a subclass can change the title or the
        // buttons.
        configureDialog(dialogBuilder);

        dialog = dialogBuilder.show();
        // Restoring runs after show, so the dialog already exists when its saved bundle is
        // applied.
        if (state != null) {
            dialog.onRestoreInstanceState(state);
        }
        final OSDialogPreference preference = this;
        dialog.setOnShowListener(di -> {
            preference.onShown(di);
        });
        dialog.setOnDismissListener(this);
    }

    public void onDialogClosed(boolean positiveResult) {
    }

    @Override
    public void onClick() {
        // A fast second tap is logged and ignored. The next check keeps a second dialog from
        // opening over one already showing.
        if (ClickGuard.isFastDoubleClick()) {
            ContactsLogger.logError(
                    "OSDialogPreference", "onClick: isFastDoubleClick, return!");
            return;
        }
        if (dialog != null && dialog.isShowing()) return;
        showDialog(null);
    }

    public void onClick(DialogInterface dialog, int which) {
        clickResult = which;
    }

    /**
     * Clearing the field lets the next click open a new dialog; onDialogClosed gets true only if
     * the last recorded button was positive.
     */
    public void onDismiss(DialogInterface dialog) {
        cancelPendingDismiss();
        this.dialog = null;
        onDialogClosed(clickResult == DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only an exact SavedState is unpacked; a null state or any other type goes to super
        // unchanged.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Shows the dialog again with the bundle it had when saved.
        if (myState.isDialogShowing) {
            showDialog(myState.dialogState);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Without a showing dialog the plain super state is returned, so restoring takes the first
        // branch of onRestoreInstanceState.
        if (dialog == null || !dialog.isShowing()) {
            return superState;
        }

        SavedState myState = new SavedState(superState);
        myState.isDialogShowing = true;
        myState.dialogState = dialog.onSaveInstanceState();
        return myState;
    }
}
