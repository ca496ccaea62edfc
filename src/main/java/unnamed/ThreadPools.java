/*
 * Supplies executors for background and Handler-thread work. A shared pool reuses the AsyncTask
 * thread pool wrapped as a Guava ListeningExecutorService. A single-thread serial executor is
 * built on first request. HandlerExecutor is a ScheduledExecutorService that posts each task as a
 * HandlerScheduledFuture to a Handler, so the work runs on that Handler's looper thread, for
 * example the main thread. Each future runs its callable at most once and stores the outcome in a
 * SettableFuture, which its Future methods forward to.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ForwardingFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ThreadPools {

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * One thread more than the core count, for example 5 threads on 4 cores. It is used only by
     * the fallback pool below.
     */
    public static final int poolSize = cpuCount + 1;

    public static final ListeningExecutorService sharedExecutor;

    static {
        Executor exec = AsyncTask.THREAD_POOL_EXECUTOR;
        // AsyncTask.THREAD_POOL_EXECUTOR is declared as a plain Executor, so it must be checked
        // before it can be wrapped as an ExecutorService.
        if (exec instanceof ExecutorService) {
            sharedExecutor = MoreExecutors.listeningDecorator((ExecutorService) exec);
        } else {
            sharedExecutor = MoreExecutors.listeningDecorator(
                    Executors.newFixedThreadPool(poolSize));
        }

    }

    public static ListeningExecutorService getSharedExecutor() {
        return sharedExecutor;
    }

    public static ListeningExecutorService serialExecutor;

    /**
     * Synchronized so that two first callers cannot each build their own executor.
     */
    public static synchronized ListeningExecutorService getSerialExecutor() {
        if (serialExecutor == null) {
            // One thread and an unbounded queue make tasks run one at a time in submission order.
            ThreadPoolExecutor exec = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>());
            // The only thread may exit after 30 seconds idle and is re-created on the next
            // submission.
            exec.allowCoreThreadTimeOut(true);
            serialExecutor = MoreExecutors.listeningDecorator(exec);
        }
        return serialExecutor;
    }

    public static ScheduledExecutorService newHandlerExecutor(Handler handler) {
        // Each call wraps the given Handler in a new executor, and tasks run on that Handler's
        // looper thread.
        return new HandlerExecutor(handler);
    }

    public static ScheduledExecutorService newMainThreadExecutor() {
        return newHandlerExecutor(new Handler(Looper.getMainLooper()));
    }

    public static class HandlerExecutor extends AbstractExecutorService implements
            ScheduledExecutorService {

        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        @NonNull
        public <T> ScheduledFuture<T> schedule(
                Callable<T> callable, long delay, TimeUnit unit) {
            HandlerScheduledFuture<T> future =
                    new HandlerScheduledFuture<>(handler, delay, unit, callable);
            // The future itself is the posted Runnable, so when the Handler fires it, the callable
            // runs on the Handler's thread.
            handler.postDelayed(future, unit.toMillis(delay));
            return future;
        }


        @Override
        public void shutdown() {
            // nothing
        }

        @Override
        public List<Runnable> shutdownNow() {
            return null;
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
            throw new UnsupportedOperationException();
        }

        @Override
        public void execute(Runnable runnable) {
            // Posts with no delay, so tasks run in the order of the Handler's message queue.
            handler.post(runnable);
        }

        @Override
        @NonNull
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            // The Runnable is wrapped in a Callable that returns null, so it goes through the same
            // once-only run path.
            HandlerScheduledFuture<Void> future = HandlerScheduledFuture
                    .fromRunnable(handler, delay, unit, command);
            handler.postDelayed(future, unit.toMillis(delay));
            return future;
        }

        @Override
        @NonNull
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
                long period,
                TimeUnit unit) {
            // Only one-shot scheduling is offered, and periodic requests throw.
            throw new UnsupportedOperationException();
        }

        @Override
        @NonNull
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
                long delay,
                TimeUnit unit) {
            throw new UnsupportedOperationException();
        }
    }

    public static class HandlerScheduledFuture<T> extends ForwardingFuture<T> implements RunnableScheduledFuture<T> {

        /**
         * Backs get, isDone and cancel through delegate(). run() completes it with the callable's
         * value or its exception.
         */
        public final SettableFuture<T> resultFuture = SettableFuture.create();
        public final Callable<T> callable;
        /**
         * A value of -1 means the task has not started. run() swaps in the start time exactly
         * once.
         */
        public final AtomicLong startTime = new AtomicLong(-1);
        public final Handler handler;
        public final long delayMillis;
        /**
         * Uptime at which this future was created, used as the origin of the delay.
         */
        private final long createdUptime = SystemClock.uptimeMillis();

        public static HandlerScheduledFuture<Void> fromRunnable(Handler handler, long delay,
                TimeUnit unit,
                final Runnable command) {
            return new HandlerScheduledFuture<>(handler, delay, unit, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    command.run();
                    return null;
                }
            });
        }

        public HandlerScheduledFuture(Handler handler, long delay, TimeUnit unit, Callable<T> callable) {
            this.handler = handler;
            // The delay is fixed when the future is made and measured from createdUptime on the
            // uptime clock. Handler.postDelayed also uses that clock.
            this.delayMillis = unit.toMillis(delay);
            this.callable = callable;
        }

        @Override
        public boolean isPeriodic() {
            return false;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Example: delay 500 ms, created 200 ms ago, gives 500 - 200 = 300 ms.
            long diff = delayMillis - (SystemClock.uptimeMillis() - createdUptime);
            return unit.convert(diff, TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed o) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Orders by remaining delay: a future with 100 ms left compares below one with 300 ms
            // left.
            return Long.compare(getDelay(unit), o.getDelay(unit));
        }

        @Override
        protected Future<T> delegate() {
            return resultFuture;
        }

        @Override
        public void run() {
            // The compare-and-set lets only the first call run the callable. Any later call to
            // run() returns at once.
            if (!startTime.compareAndSet(-1, System.currentTimeMillis())) {
                return;
            }
            try {
                // Exceptions from the callable complete the future exceptionally instead of
                // escaping into the Handler's thread.
                resultFuture.set(callable.call());
            } catch (Exception e) {
                resultFuture.setException(e);
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Removing the pending post first keeps a cancelled task from running later. If the
            // task is already running, Guava's SettableFuture ignores a later set once it has been
            // cancelled.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
