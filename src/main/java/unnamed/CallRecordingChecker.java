/*
 * Allows recording only for calls that carry the MTK recording capability and are neither video
 * nor conference calls, using one shared, lazily created instance.
 */
package unnamed;

import com.android.incallui.call.DialerCall;

import mediatek.telecom.MtkCall;

public class CallRecordingChecker {

    public static CallRecordingChecker instance;

    public static CallRecordingChecker getInstance() {
        if (instance == null) {
            instance = new CallRecordingChecker();
        }
        return instance;
    }

    public boolean isRecordingAllowed(DialerCall call){
        if(!call.hasCapability(MtkCall.MtkDetails.MTK_CAPABILITY_CALL_RECORDING)||call.isVideoCall()||call.isConferenceCall()){
            return  false;
        }
        return true;
    }
}
