package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;

/**
 * The in-call noise reduction. In AI ("clear voice") mode it needs a headset and a single call;
 * the reduction itself is an audio HAL parameter.
 */
public class NoiseReductionHelper {

  private static final NoiseReductionHelper INSTANCE = new NoiseReductionHelper();

  private boolean noiseReductionOn;

  public static NoiseReductionHelper getInstance() {
    return INSTANCE;
  }

  public boolean isAiMode() {
    return AppInfo.isSupportClearVoiceCall();
  }

  public boolean isHeadsetConnected() {
    AudioManager audioManager = audioManager();
    if (audioManager == null) {
      return false;
    }
    for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
      switch (device.getType()) {
        case AudioDeviceInfo.TYPE_WIRED_HEADSET:
        case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
        case AudioDeviceInfo.TYPE_USB_HEADSET:
        case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
          return true;
        default:
          break;
      }
    }
    return false;
  }

  /** Clear voice works on one call only: with a second call (or a conference) it is off limits. */
  public boolean isRestricted() {
    CallManager calls = CallManager.getInstance();
    return calls.getCallCount() > 1
        || (calls.getFirstCall() != null && calls.getFirstCall().isConferenceCall());
  }

  public void setNoiseReductionOn(boolean on) {
    AudioManager audioManager = audioManager();
    if (audioManager == null) {
      return;
    }
    audioManager.setParameters("TranCallUserAcceptDL=" + (on ? 1 : 0));
    noiseReductionOn = on;
  }

  public boolean isNoiseReductionOn() {
    return noiseReductionOn;
  }

  private static AudioManager audioManager() {
    Context context = InCallPresenter.getInstance().getContext();
    return context == null ? null : context.getSystemService(AudioManager.class);
  }
}
