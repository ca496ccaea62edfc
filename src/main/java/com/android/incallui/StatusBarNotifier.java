package com.android.incallui;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import com.torvavo.answer.AbsFloatWindow;
import com.torvavo.answer.FloatWindow;
import com.torvavo.answer.FloatWindowFactory;
import com.torvavo.answer.GameModeFloatWindow;
import com.torvavo.answer.MakeFloatWindow;
import com.torvavo.utils.InCallUiFeatureOptions;
import java.util.Objects;
import unnamed.BaseIslandController;
import unnamed.CarModeFloatWindow;
import unnamed.DynamicIslandController;
import unnamed.InCallAudioHelper;
import unnamed.NotificationChannelManager;

/**
 * The call's notification in the status bar: while a call is up it shows the caller as the call
 * screen's header names it and the call state, and opens the call screen; it goes once no call is
 * left.
 */
public class StatusBarNotifier implements InCallPresenter.InCallStateListener {

  static final int NOTIFICATION_ID = 1;
  private static final String CHANNEL_INCOMING = "phone_incoming_call";
  private static final String CHANNEL_ONGOING = "phone_ongoing_call";

  private final Context context;
  private final NotificationManager notificationManager;
  /** What the posted notification shows (number and state), or null when none is posted. */
  private String shownContent;
  private final FloatWindowFactory floatWindowFactory = new MakeFloatWindow();
  /** The heads-up window of the ringing call, or null. */
  private AbsFloatWindow floatWindow;
  /** The call capsule in the system's island (devices with one), while a call is up. */
  private BaseIslandController dynamicIsland;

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
    updateFloatWindow(callManager);
    updateDynamicIsland(callManager);
  }

  /** On devices with an island, the call the screens show first goes into the island's capsule. */
  private void updateDynamicIsland(CallManager callManager) {
    DialerCall call = callManager.getFirstCall();
    if (call == null || !DynamicIslandController.DEBUG) {
      if (dynamicIsland != null) {
        dynamicIsland.onDestroy();
        dynamicIsland = null;
      }
      return;
    }
    if (dynamicIsland == null) {
      dynamicIsland = new DynamicIslandController(context,
          context.getSystemService(KeyguardManager.class).isKeyguardLocked());
    }
    dynamicIsland.onCallChanged(callManager, call, callerOf(call));
  }

  public BaseIslandController getDynamicIsland() {
    return dynamicIsland;
  }

  /**
   * While a call rings and the call screen is not in front, a heads-up window over the other apps
   * shows the caller with answer and decline buttons (drawing over apps needs the user's grant).
   */
  private void updateFloatWindow(CallManager callManager) {
    DialerCall call = callManager.getIncomingCall();
    InCallPresenter presenter = InCallPresenter.getInstance();
    DialerCall active = callManager.getActiveCall();
    if (call == null && active != null && floatWindow instanceof CarModeFloatWindow
        && floatWindow.isFloatWindowShowIng()) {
      // The car window stays for the answered call: its speaker and end buttons serve it.
      floatWindow.updateFloatWindow(context, active, callerOf(active));
      return;
    }
    if (call == null
        || presenter.isShowingInCallUi()
        || presenter.isFloatWindowClosed()
        || !Settings.canDrawOverlays(context)) {
      cancelFloatWindow();
      return;
    }
    if (floatWindow == null) {
      // In auto (driving) mode a window that turns into the answered call's window with a speaker
      // button, in game mode a slim window that a swipe up hides, stand in for the heads-up one.
      Class<? extends AbsFloatWindow> type =
          InCallAudioHelper.isAutoModeOn(context)
              ? CarModeFloatWindow.class
              : InCallUiFeatureOptions.getInstance().isAnyGameModeEnabled()
                  ? GameModeFloatWindow.class
                  : FloatWindow.class;
      floatWindow = floatWindowFactory.createFloatWindow(type, context, this);
    }
    ContactInfoCache.ContactCacheEntry caller = callerOf(call);
    floatWindow.setUp(context, call, caller, false);
    floatWindow.updateFloatWindow(context, call, caller);
  }

  /** The caller as the call gives it: the number, and a name only when it differs from it. */
  private static ContactInfoCache.ContactCacheEntry callerOf(DialerCall call) {
    ContactInfoCache.ContactCacheEntry caller = new ContactInfoCache.ContactCacheEntry();
    caller.number = call.getNumber();
    String name = call.getDisplayName();
    caller.namePrimary = TextUtils.equals(name, caller.number) ? null : name;
    return caller;
  }

  public void cancelFloatWindow() {
    if (floatWindow != null) {
      floatWindow.close(context);
      floatWindow = null;
    }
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
            .setContentTitle(ContactInfoCache.getContactData(context, call).getName())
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
