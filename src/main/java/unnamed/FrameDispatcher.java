/*
 * Runs registered frame callbacks once per frame through a pluggable scheduler and keeps
 * requesting frames while any callback is listed. Callbacks with a pending start time wait until
 * that time has passed. Null slots are skipped during a pass and, when cleanupPending is set,
 * compacted afterwards, so indexes stay stable while callbacks run. The Choreographer scheduler
 * posts each runnable for the next display frame.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.Choreographer;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class FrameDispatcher {
    public static final ThreadLocal<FrameDispatcher> instance = new ThreadLocal();
    public final ArrayMap<FrameCallback, Long> callbackStartTimes = new ArrayMap();
    public final ArrayList<FrameCallback> callbacks = new ArrayList();
    public boolean cleanupPending = false;
    public final Runnable frameRunnable = () -> dispatchFrame();
    public final FrameDispatcherHolder holder = new FrameDispatcherHolder();
    public long lastFrameTime = 0;
    public FrameScheduler scheduler;

    /** Runs the due callbacks, drops cleared entries and posts the next frame while callbacks remain. */
    public final void dispatchFrame() {
        // Every callback in one pass receives the same frame time. The clock is read again for the
        // start-time checks.
        lastFrameTime = SystemClock.uptimeMillis();
        long frameTime = lastFrameTime;
        long uptimeMillis = SystemClock.uptimeMillis();
        int i = 0;
        while (true) {
            boolean due = true;
            // The size is read again on each iteration, so callbacks appended during the pass
            // still run in this pass.
            if (i >= callbacks.size()) {
                break;
            }
            FrameCallback frameCallback = callbacks.get(i);
            if (frameCallback != null) {
                // A callback whose start time is still ahead is skipped for this frame.
                Long startTime = callbackStartTimes.get(frameCallback);
                if (startTime != null) {
                    // A start time equal to the current uptime is not yet due. Example: a start
                    // time of 1000 is skipped at 1000, then runs at 1001 and its entry is dropped,
                    // so later frames skip the lookup.
                    if (startTime.longValue() < uptimeMillis) {
                        callbackStartTimes.remove(frameCallback);
                    } else {
                        due = false;
                    }
                }
                if (due) {
                    // The boolean result is not used here.
                    frameCallback.doAnimationFrame(frameTime);
                }
            }
            i++;
        }
        if (cleanupPending) {
            // Walks backward so that removing an index does not shift entries still to be checked.
            for (int size = callbacks.size() - 1; size >= 0; size--) {
                if (callbacks.get(size) == null) {
                    callbacks.remove(size);
                }
            }
            cleanupPending = false;
        }
        if (callbacks.size() > 0) {
            // The loop stops by itself once the list is empty; nothing here restarts it.
            scheduler.postFrame(frameRunnable);
        }
    }

    public class FrameDispatcherHolder {
        public FrameDispatcherHolder() {
        }
    }

    public interface FrameCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public interface FrameScheduler {
        boolean isCurrentThread();

        void postFrame(@NonNull Runnable runnable);
    }

    public static final class ChoreographerFrameScheduler implements FrameScheduler {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Looper looper = Looper.myLooper();

        @Override
        public void postFrame(@NonNull Runnable runnable) {
            this.choreographer.postFrameCallback(new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long j) {
                    runnable.run();
                }
            });
        }

        @Override
        public boolean isCurrentThread() {
            // True only on the thread whose looper was current when this scheduler was created.
            return Thread.currentThread() == this.looper.getThread();
        }
    }

    public FrameDispatcher(@NonNull FrameScheduler frameScheduler) {
        this.scheduler = frameScheduler;
    }
}
