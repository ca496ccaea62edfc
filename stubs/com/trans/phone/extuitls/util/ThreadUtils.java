// Stand-in for the vendor utility library com.trans.phone.extuitls: background tasks whose result
// is delivered on the main thread.
// Shrunk names in callers: ThreadUtils.d<T> = SimpleTask<T> (b = doInBackground, e = onSuccess,
// c = onCancel, d = onFail); d()/e()/f()/executeAsync()/executeInBackground() = execute();
// l()/getCachedPool() = getExecutor().
package com.trans.phone.extuitls.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "extutils-pool");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static ExecutorService getExecutor() {
        return POOL;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs task.doInBackground on the pool, then onSuccess / onFail / onCancel on the main thread. */
    public static <T> void execute(Task<T> task) {
        POOL.execute(task);
    }

    public abstract static class Task<T> implements Runnable {
        private volatile boolean canceled;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        public void cancel() {
            canceled = true;
            runOnUiThread(this::onCancel);
        }

        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public final void run() {
            if (canceled) {
                return;
            }
            try {
                final T result = doInBackground();
                if (!canceled) {
                    runOnUiThread(() -> onSuccess(result));
                }
            } catch (Throwable t) {
                if (!canceled) {
                    runOnUiThread(() -> onFail(t));
                }
            }
        }
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
            Log.w("ThreadUtils", "task canceled: " + this);
        }

        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "task failed", t);
        }
    }
}
