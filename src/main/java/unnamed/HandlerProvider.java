package unnamed;

import android.os.Handler;
import android.os.Looper;

/** One handler on the main looper, shared by callers that hand work back to the UI thread. */
public final class HandlerProvider {
    private static Handler mainHandler;

    private HandlerProvider() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Runs at once when already on the main thread, else posts. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }
}
