package com.transsion.widgetslib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keeps one shared OSSnackbar slot, reached through static methods or Companion, and defines
 * SnackbarDialog, a Dialog showing one TextView that closes itself after showDuration
 * milliseconds. show() posts a DismissRunnable on a main-looper Handler. dismiss() clears the
 * shared slot, closes the window only while it still has a window token, and removes any pending
 * runnable. The handler and runnable are made on first use through kotlin Lazy and reused for the
 * dialog's lifetime.
 */
public final class OSSnackbar {
    @Nullable
    public static OSSnackbar instance;
    @NotNull
    public static final OSSnackbar.Companion companion = new OSSnackbar.Companion();

    @Nullable
    public OSSnackbar.SnackbarDialog dialog;

    public static final OSSnackbar getInstance() {
        return instance;
    }

    public static final void setInstance(OSSnackbar value) {
        instance = value;
    }

    @Nullable
    public final SnackbarDialog getMDialog() {
        return dialog;
    }

    public final void setMDialog(@Nullable SnackbarDialog dialog) {
        this.dialog = dialog;
    }


    public static final class Companion {
        @Nullable
        public final OSSnackbar getMOSSnackbar() {
            return OSSnackbar.getInstance();
        }

        public final void setMOSSnackbar(@Nullable OSSnackbar value) {
            OSSnackbar.setInstance(value);
        }

        public Companion() {
        }
    }

    public static final class SnackbarDialog extends Dialog {
        /**
         * Delay in milliseconds for the self-dismiss in show(). At the field default of 0, the
         * dismiss is posted for the next loop pass.
         */
        public int showDuration;
        @NotNull
        public Lazy mTextView$delegate;
        @NotNull
        public Lazy handler$delegate;
        @NotNull
        public Lazy dismissRunnable$delegate;

        public final DismissRunnable getDismissRunnable() {
            return (DismissRunnable) this.dismissRunnable$delegate.getValue();
        }

        public final Handler getHandler() {
            return (Handler) this.handler$delegate.getValue();
        }

        @Override
        public void dismiss() {
            IBinder windowToken = null;
            // Cleared first and unconditionally, even when the dialog is not showing.
            OSSnackbar.companion.setMOSSnackbar(null);
            if (this.isShowing()) {
                Window window = this.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        windowToken = decorView.getWindowToken();
                    }
                }
                // only dismiss while the window is still attached
                if (windowToken != null) {
                    super.dismiss();
                }
            }

            // Removes every pending post of the shared runnable, so no timer started by show()
            // fires after this. Handler.hasCallbacks needs API level 29 or higher.
            if (this.getHandler().hasCallbacks(this.getDismissRunnable())) {
                this.getHandler().removeCallbacks(this.getDismissRunnable());
            }

        }

        @NotNull
        public final TextView getMTextView() {
            return (TextView) this.mTextView$delegate.getValue();
        }

        public final int getShowDuration() {
            return this.showDuration;
        }

        public final void setMessage(@NotNull CharSequence message) {
            this.getMTextView().setText(message);
        }

        /**
         * Each show posts the same runnable object again. Two shows before it fires leave two
         * posts, and dismiss removes both.
         */
        @Override
        public void show() {
            super.show();
            this.getHandler().postDelayed(this.getDismissRunnable(), this.showDuration);
        }

        /**
         * The TextView is created now and set as content. Its Lazy wrapper only returns that
         * instance.
         */
        protected SnackbarDialog(Context context) {
            super(context);
            TextView textView = new TextView(context);
            setContentView(textView);
            this.mTextView$delegate = LazyKt.lazy(() -> textView);
            this.handler$delegate = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
            this.dismissRunnable$delegate = LazyKt.lazy(() -> new DismissRunnable(this));
        }

        /**
         * Holds the dialog weakly so a pending post does not keep a discarded dialog alive.
         */
        public static final class DismissRunnable implements Runnable {
            @NotNull
            public final WeakReference<SnackbarDialog> dialogRef;

            public DismissRunnable(@NotNull SnackbarDialog osSnackBarDialog) {
                this.dialogRef = new WeakReference<>(osSnackBarDialog);
            }

            @Override
            public void run() {
                // Does nothing if the dialog was collected, is not showing or has no window token.
                // Otherwise dismiss() runs its full cleanup, including clearing the shared slot.
                SnackbarDialog snackbarDialog = this.dialogRef.get();
                if (snackbarDialog != null && snackbarDialog.isShowing()) {
                    Window window = snackbarDialog.getWindow();
                    View decorView;
                    IBinder windowToken;
                    if (window != null && (decorView = window.getDecorView()) != null) {
                        windowToken = decorView.getWindowToken();
                    } else {
                        windowToken = null;
                    }
                    if (windowToken != null) {
                        snackbarDialog.dismiss();
                    }
                }
            }
        }
    }
}
