package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts the intents that place calls. */
public final class CallIntentStarter {
  private CallIntentStarter() {}

  /** The remote feature switch's value while the remote config holds none. */
  public static boolean featureSwitchDefault = false;

  /** Starts a call intent; outside an activity it needs a new task. */
  public static void startCall(Context context, Intent intent) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
