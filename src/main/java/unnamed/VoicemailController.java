package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Voicemail control served by VoicemailComponentHolder. */
public class VoicemailController {
  public final Context context;

  public VoicemailController(Context context) {
    this.context = context;
  }

  /** Set on ACTION_SHUTDOWN (VoicemailPowerCycleReceiver), so voicemail work is not started while the phone powers off. */
  public static final String PREF_SHUTTING_DOWN = "voicemail_shutting_down";

  public void onShutdown(Context context) {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(PREF_SHUTTING_DOWN, true).apply();
  }

  /** The voicemail secret code (VoicemailSecretCodeReceiver) writes the voicemail state to the log. */
  public void onSecretCodeReceived(Context context) {
    AppLogger.info("VoicemailController", "shutting down: " + PreferenceManager
        .getDefaultSharedPreferences(context).getBoolean(PREF_SHUTTING_DOWN, false));
  }
}
