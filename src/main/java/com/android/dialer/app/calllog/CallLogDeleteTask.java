/*
 * Deletes every row of the system call log off the calling thread and reports how it ended. The
 * context and listener are held only weakly, so a pending task does not keep them alive.
 * doInBackground performs the delete. The completion callbacks then notify the listener, or post
 * "delete_recent_finish" on the default EventBus when the listener has been collected.
 */
package com.android.dialer.app.calllog;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.provider.CallLog;

import androidx.annotation.Nullable;

import com.trans.phone.extuitls.util.ThreadUtils;

import java.lang.ref.WeakReference;

import unnamed.AppLogger;

public class CallLogDeleteTask extends ThreadUtils.SimpleTask<Boolean> {

    /**
     * Weak, so an activity listener can be collected; each callback below then falls back to the
     * EventBus event.
     */
    public final WeakReference<CallLogDeleteTask.Listener> listenerRef;
    public final WeakReference<Context> contextRef;

    public CallLogDeleteTask(Context context, CallLogDeleteTask.Listener listener) {
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    @Nullable
    public Boolean doInBackground() throws Throwable {
        Context context = contextRef.get();
        // A collected context makes the task report false without touching the provider.
        if (null == context) return false;
        // The selection "1=1" is true for every row, so the whole call log is removed; no
        // selection arguments are needed because it has no placeholders.
        int deletedRows = context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, "1=1", null);
        AppLogger.debug("CallLogDeleteTask", "delete = " + deletedRows);
        // An already empty log yields false, which still arrives through onSuccess.
        return deletedRows > 0;
    }

    @Override
    public void onSuccess(@Nullable Boolean result) {
        // onDeleteSuccess is called whatever the Boolean result is.
        if (null != listenerRef && listenerRef.get() != null) {
            listenerRef.get().onDeleteSuccess();
        } else {
            EventBus.getDefault().post("delete_recent_finish");
        }
    }

    @Override
    public void onFail(Throwable e) {
        // Failure and cancellation both end in onDeleteFinish rather than onDeleteSuccess.
        super.onFail(e);
        if (null != listenerRef && listenerRef.get() != null) {
            listenerRef.get().onDeleteFinish();
        } else {
            EventBus.getDefault().post("delete_recent_finish");
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (null != listenerRef && listenerRef.get() != null) {
            listenerRef.get().onDeleteFinish();
        } else {
            EventBus.getDefault().post("delete_recent_finish");
        }
    }


    public interface Listener {
        void onDeleteSuccess();

        void onDeleteStart();

        void onDeleteFinish();
    }

}
