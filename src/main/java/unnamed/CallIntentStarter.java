package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts the intents that place calls. */
public final class CallIntentStarter {
  private CallIntentStarter() {}

  /** True while the device has a connected network. */
  public static boolean isNetworkAvailable(Context context) {
    android.net.ConnectivityManager manager =
        context.getSystemService(android.net.ConnectivityManager.class);
    android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /** The remote feature switch's value while the remote config holds none. */
  public static boolean featureSwitchDefault = false;

  /** Starts a call intent; outside an activity it needs a new task. */
  public static void startCall(Context context, Intent intent) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Starts the intent (a call as startCall does), in a new task when newTask is set; when no app
   * takes it, the message msgId is shown instead.
   */
  public static void startActivity(Context context, Intent intent, int msgId, boolean newTask) {
    if (newTask) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      startCall(context, intent);
    } catch (android.content.ActivityNotFoundException e) {
      com.syteno.baselib.utils.ToastUtil.showToast(msgId);
    }
  }
}
