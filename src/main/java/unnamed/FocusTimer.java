package unnamed;

import android.os.Handler;
import android.os.SystemClock;

/**
 * The user's consent state for usage reporting, read at start and when the main screen gains focus;
 * an instance times how long the main screen stays active and logs it on the given handler.
 */
public final class FocusTimer {
    /** Consent values filled in by the Application's deferred start-up. */
    public static final class State {
        /** System setting "user_experience" (user experience programme) is on. */
        public volatile boolean userExperience;
        /** The user accepted the app's privacy statement. */
        public volatile boolean agreedPrivacy;
    }

    public static final State state = new State();

    private final Handler handler;
    private long activeSince = -1;

    public FocusTimer(Handler handler) {
        this.handler = handler;
    }

    /** Starts timing when set active; ending an active period logs its length. */
    public void setActive(boolean active) {
        long now = SystemClock.elapsedRealtime();
        if (active) {
            if (activeSince < 0) {
                activeSince = now;
            }
        } else if (activeSince >= 0) {
            long millis = now - activeSince;
            activeSince = -1;
            handler.post(() -> LogUtil.info("FocusTimer", "main screen active for " + millis + " ms"));
        }
    }

    /** Reporting is allowed only with both the experience programme and the privacy consent. */
    public static boolean isReportEnabled() {
        return state.userExperience && state.agreedPrivacy;
    }
}
