package unnamed;

import android.os.SystemClock;

public class ClickUtil {
    public static long lastClickTime;

    // True when the previous accepted click was no more than interval ms ago.
    public static boolean isFastClick(long interval) {
        // Monotonic clock, unaffected by wall-clock changes.
        long currTime = SystemClock.elapsedRealtime();
        SwitchableLogger.debug("UtilClick", "isFastClick time: " + currTime);
        if (currTime - lastClickTime <= interval) {
            return true;
        }
        // Rejected clicks leave this unchanged, so rapid tapping never extends the window.
        lastClickTime = currTime;
        return false;
    }
}
