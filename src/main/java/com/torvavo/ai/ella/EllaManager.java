/*
 * Keeps four integer system settings, one per call feature, that record whether each feature is
 * offered during a call, and routes open requests coming from EllaKeyReceiver.
 * updateEllaSettingStates reads the active call and device conditions to decide the summary and
 * translation states, while closeEllaSettings zeroes all four. One lazily created instance lives
 * in a static field reached through getInstance, and tearDown clears it so the next getInstance
 * builds a new one. Every settings write uses the application context held in
 * DialerApplication.dialerInstance.
 */
package com.torvavo.ai.ella;

import android.content.Context;
import android.provider.Settings;

import androidx.core.os.UserManagerCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.torvavo.ai.summary.AISummaryManager;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.livecaption.service.AITranslationRes;

import unnamed.DebugFlags;
import unnamed.InCallAudioHelper;
import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.PopTipUtils;

public class EllaManager {
  private static final String TAG = "EllaManager";

  /**
   * Settings.System keys; the setters below write 1 for on and 0 for off.
   */
  private static final String SETTINGS_AI_PHONE_DIALER_RT_TRANSLATION_STATE = "AI_PHONE_DIALER_RT_TRANSLATION_STATE";
  private static final String SETTINGS_AI_PHONE_DIALER_ONLY_VOICE_STATE = "AI_PHONE_DIALER_CALL_ONLY_VOICE_STATE";
  private static final String SETTINGS_AI_PHONE_DIALER_DENOISE_STATE = "AI_PHONE_DIALER_CALL_DENOISE_STATE";
  private static final String SETTINGS_AI_PHONE_DIALER_SUMMARY_STATE = "AI_PHONE_DIALER_CALL_SUMMARY_STATE";

  /**
   * Created on the first getInstance call and set back to null by tearDown.
   */
  private static EllaManager instance = null;

  public static EllaManager getInstance() {
    if (instance == null) {
      instance = new EllaManager();
    }
    return instance;
  }

  public void openReduceNoise() {}

  public void openClearVoice() {}

  /**
   * Brings up the in-call screen, then starts a summary with the active call's display name and
   * number. With no active call it only logs and returns.
   */
  public void openSummary() {
    AppLogger.i(TAG, "openSummary form ");
    InCallPresenter.getInstance().showInCall(false, false);
    DialerCall call = CallManager.getInstance().getActiveCall();
    if (call == null) {
      AppLogger.w(TAG, "openSummary: call is null");
      return;
    }
    AISummaryManager.getInstance().start(call.getDisplayName(), call.getNumber());
  }

  /**
   * Shows the in-call screen and refreshes its UI; any exception is logged and swallowed rather
   * than reaching the receiver.
   */
  public void openTranslation() {
    try {
      InCallPresenter.getInstance().showInCall(false, false);
      InCallPresenter.getInstance().refreshUi();
    } catch (Exception e) {
      AppLogger.e(TAG, "openTranslation: ", e);
    }
  }

  /** Resets all Ella settings to off. */
  public void closeEllaSettings() {
    Context context = DialerApplication.dialerInstance;
    // All four writes share one try block, so a failure on one key skips the keys after it. No
    // canWrite check is made here.
    try {
      Settings.System.putInt(
          context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_RT_TRANSLATION_STATE, 0);
      Settings.System.putInt(
          context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_SUMMARY_STATE, 0);
      Settings.System.putInt(context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_DENOISE_STATE, 0);
      Settings.System.putInt(
          context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_ONLY_VOICE_STATE, 0);
    } catch (Exception e) {
      e.printStackTrace();
      AppLogger.e(TAG, "closeEllaSettings: ", e);
    }
  }

  /**
   * Logs the requested value, then writes 1 or 0; exceptions are printed and not rethrown.
   */
  public void setReduceNoiseState(boolean open) {
    AppLogger.i(TAG, "setReduceNoiseState: " + open);
    Context context = DialerApplication.dialerInstance;
    try {
      Settings.System.putInt(
          context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_DENOISE_STATE, open ? 1 : 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Has no try block, so unlike the other setters any exception from putInt reaches the caller.
   */
  public void setClearVoiceState(boolean open) {
    Context context = DialerApplication.dialerInstance;
    Settings.System.putInt(
        context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_ONLY_VOICE_STATE, open ? 1 : 0);
  }

  /**
   * Writes only when Settings.System.canWrite allows it; otherwise the request is silently
   * dropped.
   */
  public void setTranslationState(boolean open) {
    Context context = DialerApplication.dialerInstance;
    try {
      if (Settings.System.canWrite(context)) {
        Settings.System.putInt(
            context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_RT_TRANSLATION_STATE, open ? 1 : 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses the same canWrite guard as setTranslationState, applied to the summary key.
   */
  public void setSummaryState(boolean open) {
    Context context = DialerApplication.dialerInstance;
    try {
      if (Settings.System.canWrite(context)) {
        Settings.System.putInt(context.getContentResolver(), SETTINGS_AI_PHONE_DIALER_SUMMARY_STATE,
                open ? 1 : 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Zeroes all four settings before dropping the instance, so no feature stays marked on after
   * teardown. It also clears the shared InCallAudioHelper.active flag.
   */
  public void tearDown() {
    closeEllaSettings();
    instance = null;
    InCallAudioHelper.active = false;
  }

  /**
   * Without an active call in state 3, all four settings are zeroed and nothing else is computed.
   * Only the summary and translation keys are recomputed here; denoise and clear voice are left as
   * they are.
   */
  public void updateEllaSettingStates() {
    DialerApplication application = DialerApplication.dialerInstance;
    DialerCall call = CallManager.getInstance().getActiveCall();
    // 3 is the active call state
    if (call == null || call.getState() != 3) {
      closeEllaSettings();
      return;
    }
    DialerCall incomingCall = CallManager.getInstance().getIncomingCall();
    // True only while no incoming call is waiting alongside the active one.
    boolean haveShowPopTip = incomingCall == null;
    // Summary needs debug flags, the feature option, an unlocked user, pop tips enabled, no waiting
    // incoming call and no summary already running.
    boolean isSummaryOpen = DebugFlags.enabled && AppInfo.isAiSummaryCall(application)
                                && UserManagerCompat.isUserUnlocked(application)
                                && PopTipUtils.isPrimaryUser(application) && haveShowPopTip
                                && !AISummaryManager.getInstance().isStart();
    setSummaryState(isSummaryOpen);

    // Translation needs the live caption switch and no waiting incoming call. It also needs a call
    // that is neither video nor conference, power saving off, no summary running and no
    // translation done yet.
    boolean isTranslationOpen = ModelManager.Companion.getInstance().getSyteNoSwitchButtonOn() && PopTipUtils.isPrimaryUser(application)
                                    && haveShowPopTip && !call.isVideoCall()
                                    && !AppInfo.isSuperPowerSavingModeOn(application)
                                    && !call.isConferenceCall()
                                    && !AISummaryManager.getInstance().isStart()
                                    && !AITranslationRes.getInstance().isTranslated();
    // Example: a voice call with the live caption switch on, a primary user, no waiting call,
    // power saving off, no summary running and no prior translation writes 1. The same call made
    // as a video call writes 0.
    setTranslationState(isTranslationOpen);
  }
}
