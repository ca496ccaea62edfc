package com.android.incallui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import java.util.Objects;
import unnamed.NotificationChannelManager;

/**
 * The call's notification in the status bar: while a call is up it shows the caller's number and
 * the call state and opens the call screen; it goes once no call is left.
 */
public class StatusBarNotifier implements InCallPresenter.InCallStateListener {

  static final int NOTIFICATION_ID = 1;
  private static final String CHANNEL_INCOMING = "phone_incoming_call";
  private static final String CHANNEL_ONGOING = "phone_ongoing_call";

  private final Context context;
  private final NotificationManager notificationManager;
  /** What the posted notification shows (number and state), or null when none is posted. */
  private String shownContent;

  public StatusBarNotifier(Context context) {
    this.context = context;
    this.notificationManager = context.getSystemService(NotificationManager.class);
  }

  @Override
  public void onStateChange(
      InCallPresenter.InCallState oldState,
      InCallPresenter.InCallState newState,
      CallManager callManager) {
    updateInCallNotificationToStatusBar(false, callManager);
  }

  /**
   * Posts the notification for the call the screens show first, or cancels it when there is none.
   * Unless forced, the same number and state are not posted twice.
   */
  public void updateInCallNotificationToStatusBar(boolean force, CallManager callManager) {
    DialerCall call = callManager.getFirstCall();
    if (call == null) {
      cancelInCallNotification();
      return;
    }
    int stateLabel = InCallActivity.getStatusLabel(call.getState());
    String content = call.getNumber() + "/" + stateLabel;
    if (!force && Objects.equals(content, shownContent)) {
      return;
    }
    boolean incoming = call.isIncomingCall();
    if (incoming) {
      NotificationChannelManager.createIncomingCallChannel(context);
    } else {
      NotificationChannelManager.createOngoingCallChannel(context);
    }
    PendingIntent openScreen =
        PendingIntent.getActivity(
            context,
            0,
            InCallActivity.createIntent(context, false, false, false, false),
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    Notification notification =
        new Notification.Builder(context, incoming ? CHANNEL_INCOMING : CHANNEL_ONGOING)
            .setSmallIcon(incoming ? R.drawable.ic_call_incoming : R.drawable.ic_call_outgoing)
            .setContentTitle(call.getNumber())
            .setContentText(context.getString(stateLabel))
            .setCategory(Notification.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(openScreen)
            .build();
    notificationManager.notify(NOTIFICATION_ID, notification);
    shownContent = content;
  }

  public void cancelInCallNotification() {
    notificationManager.cancel(NOTIFICATION_ID);
    shownContent = null;
  }
}
