/*
 * Runs AthenaTask objects on a lazily created pool of two non-daemon threads and tracks them in a
 * deque that acts as a guard list. A task is dropped if a tracked task has the same thread name or
 * any SpecialTask is tracked. Entries leave the deque only through remove, so until remove is
 * called for a task, later tasks with its name are refused. interruptAll signals the threads of
 * tracked InterruptibleTask entries. All deque access is synchronized on the single instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile TaskDispatcher instance = null;
    /**
     * Bookkeeping only; the executor keeps its own queue of waiting work.
     */
    public final Deque<AthenaTask> queue = new ArrayDeque<>();
    public ThreadPoolExecutor executor;

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public static boolean matchesTag(String tag, AthenaTask it) {
        // TextUtils.equals treats two null names as equal, so tasks without a name block each
        // other.
        return TextUtils.equals(it.getThreadName(), tag);
    }

    public static boolean isSpecialTask(AthenaTask it) {
        return it instanceof SpecialTask;
    }

    public synchronized int countByTag(String tag) {
        return CollectionUtils.count(this.queue, it -> matchesTag(tag, it));
    }

    public void enqueue(AthenaTask task) {
        synchronized (this) {
            // Refusal is silent, so the caller gets no sign the task was skipped; a tracked
            // SpecialTask blocks every new task.
            if (countByTag(task.getThreadName()) > 0 || hasSpecialTask()) {
                return;
            }
            // The task is added before execution, so its name stays reserved while it waits in the
            // pool queue.
            this.queue.add(task);
            ThreadPoolExecutor threadPool = null;
            synchronized (this) {
                if (this.executor == null) {
                    // Core and maximum sizes are both 2 with an unbounded queue, so at most two
                    // tasks run at once and the rest wait.
                    this.executor = new ThreadPoolExecutor(2, 2, 0, TimeUnit.SECONDS, new LinkedBlockingQueue(), new DispatcherThreadFactory());
                }
                threadPool = this.executor;
            }
            threadPool.execute(task);
        }
    }

    public synchronized void interruptAll() {
        for (AthenaTask queued : this.queue) {
            if (queued instanceof InterruptibleTask) {
                InterruptibleTask task = (InterruptibleTask) queued;
                // A null thread is skipped, and an already interrupted one is not signalled again.
                if (task.thread != null && !task.thread.isInterrupted()) {
                    task.thread.interrupt();
                }
            }
        }
    }

    public synchronized void remove(AthenaTask task) {
        this.queue.remove(task);
    }

    public final synchronized boolean hasSpecialTask() {
        return CollectionUtils.count(this.queue, it -> isSpecialTask(it)) > 0;
    }

    public static class DispatcherThreadFactory implements ThreadFactory {
        public DispatcherThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Athena Dispatcher");
            // Non-daemon, and core threads do not time out by default, so both pool threads stay
            // alive once created.
            thread.setDaemon(false);
            return thread;
        }
    }
}
