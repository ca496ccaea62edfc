package unnamed;

import android.content.Context;

/** Subcomponent of the dialer graph (DialerComponent.getVoicemailComponentHolder()). */
public abstract class VoicemailComponentHolder {
  public abstract VoicemailController getVoicemailController();

  public static VoicemailComponentHolder get(Context context) {
    return ((DialerComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
        .getVoicemailComponentHolder();
  }
}
