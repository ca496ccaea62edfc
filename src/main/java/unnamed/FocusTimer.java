package unnamed;

/** The user's consent state for usage reporting, read at start and when the main screen gains focus. */
public final class FocusTimer {
    /** Consent values filled in by the Application's deferred start-up. */
    public static final class State {
        /** System setting "user_experience" (user experience programme) is on. */
        public volatile boolean userExperience;
        /** The user accepted the app's privacy statement. */
        public volatile boolean agreedPrivacy;
    }

    public static final State state = new State();

    private FocusTimer() {}

    /** Reporting is allowed only with both the experience programme and the privacy consent. */
    public static boolean isReportEnabled() {
        return state.userExperience && state.agreedPrivacy;
    }
}
