package com.android.incallui.dynamicisland;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telecom.CallAudioState;
import android.telecom.VideoProfile;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import unnamed.AudioRouteManager;

/**
 * Runs the buttons of the call capsule in the system's island: the island sends the PendingIntent
 * of the tapped button (answer, decline, hang up, speaker on/off, switch calls) to this service.
 */
public class DynamicIslandNotificationService extends Service {
  static final String ACTION_ANSWER_VOICE =
      "com.android.incallui.ACTION_ANSWER_VOICE_INCOMING_CALL_BY_DYNAMIC_ISLAND";
  static final String ACTION_ANSWER_VIDEO = "com.android.incallui.ACTION_ANSWER_VIDEO_INCOMING_CALL";
  static final String ACTION_DECLINE = "com.android.incallui.ACTION_DECLINE_INCOMING_CALL";
  static final String ACTION_HANG_UP = "com.android.incallui.ACTION_HANG_UP_ONGOING_CALL";
  static final String ACTION_SPEAKER_ON = "com.android.incallui.ACTION_TURN_ON_SPEAKER";
  static final String ACTION_SPEAKER_OFF = "com.android.incallui.ACTION_TURN_OFF_SPEAKER";
  static final String ACTION_SWITCH_CALL =
      "com.android.incallui.ACTION_SWITCH_CALL_BY_DYNAMIC_ISLAND";

  /** The intent an island button sends to this service. */
  public static PendingIntent buildActionPendingIntent(Context context, String action) {
    Intent intent = new Intent(action).setClass(context, DynamicIslandNotificationService.class);
    return PendingIntent.getService(
        context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && intent.getAction() != null) {
      handleAction(intent.getAction());
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  private void handleAction(String action) {
    CallManager callManager = CallManager.getInstance();
    DialerCall incoming = callManager.getIncomingCall();
    switch (action) {
      case ACTION_ANSWER_VOICE:
        if (incoming != null) {
          incoming.answer();
        }
        break;
      case ACTION_ANSWER_VIDEO:
        if (incoming != null) {
          incoming.answer(VideoProfile.STATE_BIDIRECTIONAL);
        }
        break;
      case ACTION_DECLINE:
        if (incoming != null) {
          incoming.reject(false, null);
        }
        break;
      case ACTION_HANG_UP:
        DialerCall call = callManager.getFirstCall();
        if (call != null) {
          call.disconnect();
        }
        break;
      case ACTION_SPEAKER_ON:
        AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_SPEAKER);
        break;
      case ACTION_SPEAKER_OFF:
        AudioRouteManager.getInstance().setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
        break;
      case ACTION_SWITCH_CALL:
        DialerCall held = callManager.getBackgroundCall();
        if (held != null) {
          held.getTelecomCall().unhold();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
