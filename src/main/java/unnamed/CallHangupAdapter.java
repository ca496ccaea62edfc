/*
 * Asks the telecom call with a given id to hang up all calls or only the held one, by sending that
 * call a call event.
 */
package unnamed;

import android.telecom.Call;
import android.telecom.InCallService;

public class CallHangupAdapter {

    public void hangup(InCallService service, String callId, int type) {
        // The service argument is ignored, and a type other than 1 or 2 sends nothing.
        hangupByOption(callId, type);
    }

    public void hangupByOption(String callId, int type) {
        Call call = AudioRouteManager.getInstance().getCallById(callId);
        if (call != null) {
            // 1 hangs up all calls, 2 hangs up the held call
            if (1 == type) {
                call.sendCallEvent("mediatek.telecom.event.REQUEST_HANGUPALL", null);
            } else if (2 == type) {
                call.sendCallEvent("mediatek.telecom.event.REQUEST_HANGUP_HOLD", null);
            }

        } else {
            LogUtil.logError("TelecomAdapter.hangupByOption", "call is null");
        }
    }

}
