package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syteno.baselib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * State of merging duplicate contacts: merging is offered once there are two contacts or more,
 * and is blocked while a merge runs.
 */
public final class DuplicateMergeManager {
    private static final DuplicateMergeManager INSTANCE = new DuplicateMergeManager();

    public int contactsCount;
    public boolean inProgress;
    /** Groups merged so far in the running merge. */
    public int progress;
    private ProgressDialog progressDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DuplicateMergeManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return contactsCount > 1;
    }

    public void setContactsCount(int count) {
        contactsCount = count;
    }

    public boolean isMergeBlocked(Context context, int groupCount, boolean fromResult) {
        return inProgress;
    }

    public void notifyMergeBlocked() {
        ToastUtil.showToast(com.android.contacts.R.string.merge_in_progress);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /** Shows the merge's progress (groups done of total) on the activity and marks a merge running. */
    public void showProgress(Activity activity, int total, boolean fromResult) {
        inProgress = true;
        runOnMain(() -> {
            dismissDialog();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(activity.getString(com.android.contacts.R.string.merge_in_progress));
            progressDialog.setCancelable(false);
            progressDialog.setMax(total);
            progressDialog.show();
        });
    }

    public void updateProgress(int done) {
        progress = done;
        restoreProgress();
    }

    /** Puts the recorded progress back on the dialog (after the screen was recreated). */
    public void restoreProgress() {
        runOnMain(() -> {
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
        });
    }

    /** Ends the merge: the dialog goes and the merge screens close. */
    public void finishProgress(Activity activity) {
        inProgress = false;
        runOnMain(() -> {
            dismissDialog();
            EventBus.getDefault().post(new FinishEvent());
        });
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    public void release() {
        inProgress = false;
        runOnMain(this::dismissDialog);
    }
}
