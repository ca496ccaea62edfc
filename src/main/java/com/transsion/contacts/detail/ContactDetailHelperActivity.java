/*
 * Base for the detail screen that shows a non-cancelable progress dialog while ContactSaveService
 * is linking or unlinking contacts. The dialog is dismissed when a local "linkComplete" or
 * "unlinkComplete" broadcast arrives, and unlink completion also finishes the activity. onCreate
 * registers the service listener and the local receiver, and onDestroy removes both. onResume
 * shows the dialog again if a task is still running, and onPause dismisses it.
 */
package com.transsion.contacts.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.contacts.AppCompatContactsActivity;
import com.android.contacts.ContactSaveService;
import com.android.contacts.R;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

import unnamed.ContactsLogger;

public class ContactDetailHelperActivity extends AppCompatContactsActivity {

    public static final String TAG = ContactDetailHelperActivity.class.getSimpleName();

    public SaveResultReceiver receiver;
    public PromptDialog promptDialog;
    public LoadingDialog dialogBuilder;

    public static class SaveResultReceiver extends BroadcastReceiver {
        /**
         * A weak reference, so a registered receiver does not keep the activity from being
         * collected.
         */
        public final WeakReference<ContactDetailHelperActivity> activityRef;

        public SaveResultReceiver(ContactDetailHelperActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ContactsLogger.isLoggable(TAG, Log.DEBUG)) {
                ContactsLogger.logDebug(TAG, "Got broadcast from save service " + intent);
            }

            if ("linkComplete".equals(intent.getAction())
                    || "unlinkComplete"
                    .equals(intent.getAction())) {
                dismissActivityDialog(activityRef.get());

                // 处理split完成后关闭自身
                if ("unlinkComplete".equals(intent.getAction())) {
                    activityRef.get().finish();
                }
            }
        }
    }

    public static void dismissActivityDialog(ContactDetailHelperActivity activity) {
        activity.dismissDialog();
    }

    public void registerLinkReceiver() {
        this.receiver = new SaveResultReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("linkComplete");
        filter.addAction("unlinkComplete");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * A dialog that is missing or not showing is left alone; any exception from dismiss is logged
     * instead of thrown to the caller.
     */
    public final void dismissDialog() {
        try {
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            ContactsLogger.logErrorThrowable(TAG, "IllegalArgumentException:  ", e);
        } catch (Exception e2) {
            ContactsLogger.logErrorThrowable(TAG, "Exception:  ", e2);
        }
    }

    public final void showSaveProgress() {
        // The split task is checked first, so when both tasks run, the unlinking dialog is shown.
        if (ContactSaveService.getInstance().isTaskRunning("splitContact")) {
            showUnlinkingDialog();
        } else if (ContactSaveService.getInstance().isTaskRunning("joinContacts")) {
            showLinkingDialog();
        }
    }

    public final void showLinkingDialog() {
        if (isFinishing()) {
            return;
        }
        // Every call builds a new dialog and overwrites promptDialog; nothing is shown once the
        // activity is finishing.
        this.dialogBuilder = new LoadingDialog(this);
        this.dialogBuilder.setMessage(getString(R.string.contacts_linking_progress_bar));
        this.promptDialog = this.dialogBuilder.create();
        this.promptDialog.setCancelable(false);
        this.promptDialog.show();
    }

    public final void showUnlinkingDialog() {
        if (isFinishing()) {
            return;
        }
        this.dialogBuilder = new LoadingDialog(this);
        this.dialogBuilder.setMessage(getString(R.string.contacts_unlinking_progress_bar));
        this.promptDialog = this.dialogBuilder.create();
        this.promptDialog.setCancelable(false);
        this.promptDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The save-service listener is registered before super.onCreate, and onDestroy unregisters
        // it before super.onDestroy.
        ContactSaveService.registerListener(this);
        super.onCreate(savedInstanceState);
        registerLinkReceiver();
    }

    @Override
    public void onDestroy() {
        ContactSaveService.unregisterListener(this);
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        this.receiver = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        showSaveProgress();
    }

    @Override
    public void onNewIntentReceived(Intent intent) {
        // Delivers intents forwarded by the base class to the normal onNewIntent path.
        onNewIntent(intent);
    }

}
