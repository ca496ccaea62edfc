package unnamed;

import com.android.incallui.call.DialerCall;

/** Rules on {@link DialerCall.State} values. */
public final class CallStateUtils {

    private CallStateUtils() {}

    /** The call has ended or is ending: nothing more can be done with it. */
    public static boolean isTerminalState(int state) {
        return state == DialerCall.State.IDLE
                || state == DialerCall.State.DISCONNECTING
                || state == DialerCall.State.DISCONNECTED;
    }
}
