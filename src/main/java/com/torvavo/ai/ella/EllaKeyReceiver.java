/*
 * Receives broadcasts whose action names one of four call features and forwards each to the
 * matching open method on the shared EllaManager instance. A null intent, a missing action or an
 * unknown action is only logged.
 */
package com.torvavo.ai.ella;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLogger;

public class EllaKeyReceiver extends BroadcastReceiver {
  private static final String TAG = "EllaKeyReceiver";
  private static final String AI_PHONE_DIALER_RT_TRANSLATION =
      "com.transsion.intent.action.AI_PHONE_DIALER_RT_TRANSLATION";
  private static final String AI_PHONE_DIALER_CALL_ONLY_VOICE =
      "com.transsion.intent.action.AI_PHONE_DIALER_CALL_ONLY_VOICE";
  private static final String AI_PHONE_DIALER_CALL_DENOISE =
      "com.transsion.intent.action.AI_PHONE_DIALER_CALL_DENOISE";
  private static final String AI_PHONE_DIALER_CALL_SUMMARY =
      "com.transsion.intent.action.AI_PHONE_DIALER_CALL_SUMMARY";
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      AppLogger.w(TAG, "onReceive intent is null");
      return;
    }
    String action = intent.getAction();
    AppLogger.i(TAG, "Ella Key onReceive: " + action);
    // A null action is mapped to the empty string because switching on a null String throws
    // NullPointerException. The empty string matches no case and falls through to the default
    // branch.
    switch (action == null ? "" : action) {
      case AI_PHONE_DIALER_CALL_DENOISE:
        EllaManager.getInstance().openReduceNoise();
        break;
      case AI_PHONE_DIALER_CALL_ONLY_VOICE:
        EllaManager.getInstance().openClearVoice();
        break;
      case AI_PHONE_DIALER_CALL_SUMMARY:
        EllaManager.getInstance().openSummary();
        break;
      case AI_PHONE_DIALER_RT_TRANSLATION:
        EllaManager.getInstance().openTranslation();
        break;
      default:
        AppLogger.w(TAG, "not support this action !");
    }
  }
}
