package unnamed;

import android.content.Context;

/** Voicemail control served by VoicemailComponentHolder. */
public class VoicemailController {
  public final Context context;

  public VoicemailController(Context context) {
    this.context = context;
  }
}
