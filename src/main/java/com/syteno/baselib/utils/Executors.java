/*
 * Builds the shared executors and threads at class load. There are a fixed pool, a single-thread
 * preinflation executor, and several LooperExecutors, each wrapping the looper of a started
 * HandlerThread at a chosen priority. Per-package executors are made on first request and cached
 * by name. Loading this class starts all these threads at once.
 */
package com.syteno.baselib.utils;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Various Executors used in the system */
public class Executors {
    /**
     * One thread per processor, with at least two; 8 cores give 8 threads and 1 core gives 2.
     */
    private static final int POOL_SIZE = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    private static final int KEEP_ALIVE = 1;

    /**
     * Holds one executor per package name, so each package keeps its own thread.
     */
    private static final Map<String, LooperExecutor> PACKAGE_EXECUTORS = new ConcurrentHashMap<>();

    /**
     * The core and maximum sizes are equal and the queue has no bound. Extra tasks wait in the
     * queue, the pool never grows past POOL_SIZE, and the one-second keep-alive does not apply.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(POOL_SIZE,
            POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamableThreadFactory("dialer-pool"));

    /**
     * Background thread to execute various background tasks.
     */
    public static final LooperExecutor ORDERED_BG_EXECUTOR =
            new LooperExecutor(createAndStartNewLooper("BackgroundExecutor", Process.THREAD_PRIORITY_BACKGROUND));

    /** Executor to run tasks on the main thread. */
    public static final LooperExecutor MAIN_EXECUTOR = new LooperExecutor(Looper.getMainLooper());

    /**
     * Thread to perform small tasks that should not be done in the UI thread.
     */
    public static final LooperExecutor UI_HELPER_EXECUTOR = new LooperExecutor(
            createAndStartNewLooper("UiThreadHelper", Process.THREAD_PRIORITY_FOREGROUND));

    /** Executor to perform view inflation on background thread */
    public static final ExecutorService VIEW_PREINFLATION_EXECUTOR = java.util.concurrent.Executors
            .newSingleThreadExecutor(new SimpleThreadFactory(
                    "preinflate-allapps-icons", Process.THREAD_PRIORITY_BACKGROUND));

    /**
     * High priority executor for model related tasks.
     */
    public static final LooperExecutor MODEL_EXECUTOR =
            new LooperExecutor(createAndStartNewLooper("dialer-loader", Process.THREAD_PRIORITY_URGENT_DISPLAY));


    /**
     * Helper executor to run animation callbacks.
     */
    public static final LooperExecutor ANIM_HELPER_EXECUTOR = new LooperExecutor(
            createAndStartNewLooper("UiThreadHelper", Process.THREAD_PRIORITY_VIDEO));


    /**
     * Thread for foreground service tasks.
     */
    public static final LooperExecutor FGS_EXECUTOR =
            new LooperExecutor(createAndStartNewLooper("foreground-service-background"));

    public static Looper createAndStartNewLooper(String name) {
        return createAndStartNewLooper(name, Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * computeIfAbsent creates at most one looper thread per name, even when several threads call
     * this at the same time.
     */
    public static LooperExecutor getPackageExecutor(String packageName) {
        return PACKAGE_EXECUTORS.computeIfAbsent(packageName, key -> new LooperExecutor(
                createAndStartNewLooper(key, android.os.Process.THREAD_PRIORITY_DEFAULT)));
    }

    public static Looper createAndStartNewLooper(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        // getLooper blocks until the started thread has prepared its looper, so the caller never
        // gets a looper that does not exist yet.
        return thread.getLooper();
    }

    /**
     * Names threads prefix1, prefix2 and so on, and gives each one a fixed process priority.
     */
    public static class SimpleThreadFactory implements ThreadFactory {

        private final AtomicInteger mCount = new AtomicInteger(0);
        private final String mNamePrefix;
        private final int mPriority;

        public SimpleThreadFactory(String namePrefix, int priority) {
            mNamePrefix = namePrefix;
            mPriority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(() -> {
                // Set inside the new thread, because Process.setThreadPriority changes the
                // priority of the thread that calls it.
                Process.setThreadPriority(mPriority);
                r.run();
            }, mNamePrefix + mCount.incrementAndGet());
        }
    }
}
