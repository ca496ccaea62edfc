package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Runs a task once after a delay on the main thread. Scheduling again with the same token
 * replaces the pending run (a debounce); cancel drops everything pending.
 */
public class DelayedTask {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Object token, Runnable task, long delay, TimeUnit unit) {
        handler.removeCallbacksAndMessages(token);
        handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + unit.toMillis(delay));
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
