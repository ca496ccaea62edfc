package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.provider.ContactsContract;
import android.telephony.SubscriptionManager;

import com.trans.phone.extuitls.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the given contacts (ids as text) one by one on a background thread, reporting progress
 * in percent, then success, failure or cancellation on the main thread.
 */
public final class MultiDeleteTask implements Runnable {
    public interface Callback {
        void onProgress(int progress);

        void onDeleteSuccess();

        void onDeleteFail();

        void onDeleteCancel();
    }

    private final List<String> ids;
    private final Callback callback;
    private final ContentResolver resolver;
    private volatile boolean cancelled;
    private volatile boolean running = true;

    private MultiDeleteTask(Context context, List<String> ids, Callback callback) {
        this.ids = new ArrayList<>(ids);
        this.callback = callback;
        this.resolver = context.getContentResolver();
    }

    /** The subscription manager is kept for SIM contacts, which this provider does not hold. */
    public static MultiDeleteTask start(List<String> ids, Callback callback,
            SubscriptionManager subscriptionManager) {
        MultiDeleteTask task = new MultiDeleteTask(AppUtils.getApp(), ids, callback);
        DupContactsManager.EXECUTOR.execute(task);
        return task;
    }

    /** This task while it runs, else null. */
    public MultiDeleteTask getRunningTask() {
        return running ? this : null;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        boolean ok = true;
        try {
            for (int i = 0; i < ids.size() && !cancelled; i++) {
                long id = Long.parseLong(ids.get(i));
                resolver.delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id),
                        null, null);
                callback.onProgress((i + 1) * 100 / ids.size());
            }
        } catch (RuntimeException e) {
            AppLogger.error("MultiDeleteTask", "delete failed " + e);
            ok = false;
        }
        running = false;
        final boolean success = ok;
        HandlerProvider.getMainHandler().post(() -> {
            if (cancelled) {
                callback.onDeleteCancel();
            } else if (success) {
                callback.onDeleteSuccess();
            } else {
                callback.onDeleteFail();
            }
        });
    }
}
