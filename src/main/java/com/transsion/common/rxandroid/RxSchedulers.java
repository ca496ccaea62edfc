/*
 * Provides two shared schedulers: main posts tasks through a Handler to the Android main thread's
 * Looper, and work runs them on a cached thread pool. Holder classes create each scheduler once,
 * on first request, and each scheduler creates its Handler or pool lazily under a class lock.
 */
package com.transsion.common.rxandroid;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxSchedulers {

    public static ApiScheduler main() {
        return MainSchedulerHolder.INSTANCE;
    }

    public static ApiScheduler work() {
        return WorkSchedulerHolder.INSTANCE;
    }


    public static class MainSchedulerHolder {
        private static final MainScheduler INSTANCE = new MainScheduler();

        private MainSchedulerHolder() {
        }
    }

    public static class WorkSchedulerHolder {
        private static final WorkScheduler INSTANCE = new WorkScheduler();

        private WorkSchedulerHolder() {
        }
    }

    public static class MainScheduler implements ApiScheduler {

        private static Handler handler;

        private static Handler getWorker() {
            synchronized (MainScheduler.class) {
                if (handler == null) {
                    // Created on the first schedule call; posted tasks run on the main thread in
                    // the order they were posted.
                    handler = new Handler(Looper.getMainLooper());
                }
                return handler;
            }
        }

        private MainScheduler() {
        }


        @Override
        public void schedule(Runnable runnable) {
            getWorker().post(runnable);
        }
    }


    public static class WorkScheduler implements ApiScheduler {

        private static ExecutorService executorService;

        private ExecutorService getWorker() {
            synchronized (WorkScheduler.class) {
                if (executorService == null) {
                    // A cached pool reuses idle threads and starts new ones when all are busy, so
                    // tasks may run concurrently and not in submission order.
                    executorService = Executors.newCachedThreadPool();
                }
                return executorService;
            }
        }

        private WorkScheduler() {
        }

        @Override
        public void schedule(Runnable runnable) {
            getWorker().execute(runnable);
        }
    }
}
