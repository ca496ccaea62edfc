package unnamed;

import android.telecom.Call;
import android.telecom.InCallService;
import com.android.incallui.call.DialerCall;
import com.android.incallui.call.CallManager;

/** Hands audio route and mute requests to the bound InCallService, the only way telecom takes them. */
public class AudioRouteManager {

  private static final AudioRouteManager INSTANCE = new AudioRouteManager();

  private InCallService inCallService;

  public static AudioRouteManager getInstance() {
    return INSTANCE;
  }

  public void setInCallService(InCallService inCallService) {
    this.inCallService = inCallService;
  }

  public void clearInCallService() {
    inCallService = null;
  }

  /** Sets a {@link android.telecom.CallAudioState} route; ignored while no service is bound. */
  public void setAudioRoute(int route) {
    if (inCallService != null) {
      inCallService.setAudioRoute(route);
    }
  }

  public void mute(boolean shouldMute) {
    if (inCallService != null) {
      inCallService.setMuted(shouldMute);
    }
  }

  public Call getCallById(String callId) {
    DialerCall call = CallManager.getInstance().getCallById(callId);
    return call == null ? null : call.getTelecomCall();
  }
}
