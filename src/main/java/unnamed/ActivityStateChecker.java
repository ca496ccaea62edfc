package unnamed;

import android.app.Activity;

/** Whether an activity may still load its content: it is neither finishing nor destroyed. */
public final class ActivityStateChecker {
    private ActivityStateChecker() {
    }

    public static boolean isAllowed(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
