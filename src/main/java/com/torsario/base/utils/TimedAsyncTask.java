package com.torsario.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task whose result is handed to onPostExecute on the main thread; logs how long the
 * background part took.
 */
public abstract class TimedAsyncTask<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract Result doInBackgroundTimed(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void start(Params... params) {
        EXECUTOR.execute(() -> {
            long begin = System.currentTimeMillis();
            Result result = doInBackgroundTimed(params);
            Log.d("TimedAsyncTask", getClass().getName() + " took "
                    + (System.currentTimeMillis() - begin) + " ms");
            MAIN.post(() -> onPostExecute(result));
        });
    }
}
