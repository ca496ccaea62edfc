/*
 * Merges bursts of events into one delayed callback that runs on a Handler. onEvent first adjusts
 * the delay, then schedules a ThrottleTask on the Timer only if none is pending. When the task
 * fires, it posts a runnable to the handler, which clears pendingTask and runs the callback unless
 * the task was cancelled. An event within 500 ms of the previous one doubles the delay, capped at
 * maxDelay; a longer gap resets it to minDelay.
 */
package unnamed;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Utility class for more complicated throttling - Throttle down then completely back off.
 *
 * <p>The current implementation keeps a TimerTask running to allow for complicated delays
 */
public class Throttle {
    public final int maxDelay;
    public final int minDelay;
    public int currentDelay;
    public long lastEventTime;
    public ThrottleTask pendingTask;
    /**
     * Default timer for instances built without one, so all such throttles share its single
     * background thread.
     */
    public static Timer sharedTimer = new Timer();
    public final Timer timer;

    public final Handler handler;
    public final Runnable callback;

    public final String tag;

    public Throttle(String tag, Runnable callback, Handler handler, int minDelay, int maxDelay) {
        this(tag, callback, handler, minDelay, maxDelay, sharedTimer);
    }

    public Throttle(
            String tag,
            Runnable callback,
            Handler handler,
            int minDelay,
            int maxDelay,
            Timer timer) {
        // We can't allow a max delay lower than the min delay.
        if (maxDelay < minDelay) {
            throw new IllegalArgumentException();
        }
        this.tag = tag;
        this.callback = callback;
        this.timer = timer;
        this.handler = handler;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.currentDelay = this.minDelay;
    }

    /** Cancels any pending tasks */
    public void cancelPending() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    public final void logMessage(String msg) {
        SwitchableLogger.debug("Throttle", "Throttle: [" + tag + "] " + msg);
    }

    public final boolean hasPending() {
        return pendingTask != null;
    }

    // Timer task that posts the callback to the handler unless it was canceled
    public class ThrottleTask extends TimerTask {
        public boolean canceled;

        @Override
        public boolean cancel() {
            Logger.debug("Throttle", "MyTimerTask : cancel");
            canceled = true;
            return super.cancel();
        }

        @Override
        public void run() {
            // Removes every callback and message queued on the handler, not only the ones this
            // throttle posted, before posting.
            handler.removeCallbacksAndMessages(null);

            handler.post(new PostedRunnable());
        }

        public class PostedRunnable implements Runnable {
            @Override
            public void run() {
                // Cleared before the callback runs, so an onEvent raised from inside the callback
                // schedules a fresh task.
                pendingTask = null;
                Logger.debug("Throttle", "MyTimerTask : HandlerRunnable = mCanceled : " + canceled);
                if (!canceled) {
                    logMessage("Kicking callback");
                    callback.run();
                }
            }
        }
    }

    public void onEvent() {
        updateDelay();

        if (hasPending()) {
            Logger.debug("Throttle", "onEvent1");
        } else {
            Logger.debug("Throttle", "onEvent2");
            pendingTask = new ThrottleTask();
            // Uses the delay just computed; events that arrive before the task fires change
            // currentDelay but do not reschedule it.
            timer.schedule(pendingTask, currentDelay);
        }
    }

    public void updateDelay() {
        long curTime = System.currentTimeMillis();

        // Reset back-off if 500ms passes
        if (curTime - lastEventTime <= 500L) {
            // Example: with minDelay 100, maxDelay 1000 and events 200 ms apart, the first event
            // sets 100 and later ones give 200, 400, 800, then 1600 capped to 1000.
            currentDelay *= 2;
            // Keep it under the max
            if (currentDelay >= maxDelay) {
                currentDelay = maxDelay;
            }
        } else {
            currentDelay = minDelay;
        }

        lastEventTime = curTime;
    }
}
