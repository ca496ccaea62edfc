package com.android.incallui;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.telecom.TelecomManager;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import java.util.ArrayList;
import java.util.List;
import unnamed.CallTimeReminder;
import unnamed.DebugFlags;
import unnamed.FlipMuteHelper;
import unnamed.FlipPresentationPresenter;
import unnamed.FoldAnswerListener;
import unnamed.FoldDialogListener;
import unnamed.RaiseToAnswerManager;

/** Follows the calls in {@link CallManager}, works out the in-call state and shows the call screen. */
public class InCallPresenter {

  /** The overall state of the calls, from the screens' point of view. */
  public enum InCallState {
    NO_CALLS,
    INCOMING,
    WAITING_FOR_ACCOUNT,
    PENDING_OUTGOING,
    OUTGOING,
    INCALL;

    public boolean isIncoming() {
      return this == INCOMING;
    }
  }

  /** Told each time the in-call state is worked out again. */
  public interface InCallStateListener {
    void onStateChange(InCallState oldState, InCallState newState, CallManager callManager);
  }

  private static InCallPresenter instance;

  /** Whether the answer screen offers the quick-reply (reject with SMS) drawer. */
  public boolean showRejectMessage = true;

  private final List<InCallStateListener> listeners = new ArrayList<>();
  private Context context;
  private InCallActivity inCallActivity;
  private boolean activityShowing;
  /** The user slid the heads-up window away: it stays away until the calls change state. */
  private boolean floatWindowClosed;
  private InCallState inCallState = InCallState.NO_CALLS;
  private CallTimeReminder callTimeReminder;
  private StatusBarNotifier statusBarNotifier;
  private ScreenStateHelper screenStateHelper;
  private FlipMuteHelper flipMuteHelper;
  private FlipPresentationPresenter flipPresentationPresenter;
  private FoldAnswerListener foldAnswerListener;
  private final FoldDialogListener foldDialogListener = new FoldDialogListener();

  public static synchronized InCallPresenter getInstance() {
    if (instance == null) {
      instance = new InCallPresenter();
    }
    return instance;
  }

  /** Called by the InCallService when telecom binds it. */
  public void setUp(Context context) {
    this.context = context.getApplicationContext();
    if (statusBarNotifier == null) {
      statusBarNotifier = new StatusBarNotifier(this.context);
      addListener(statusBarNotifier);
    }
    addListener(foldDialogListener);
    if (flipMuteHelper == null) {
      flipMuteHelper = new FlipMuteHelper(this.context);
    }
    if (DebugFlags.isFlipDevice && flipPresentationPresenter == null) {
      flipPresentationPresenter = new FlipPresentationPresenter();
    }
    // Raising the phone to the ear answers a ringing call while an answer screen is up.
    RaiseToAnswerManager.init();
    RaiseToAnswerManager.setRaiseAnswerListener(this::answerIncomingCall);
  }

  /** Answers the ringing call, if any; true when there was one. */
  boolean answerIncomingCall() {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (call == null) {
      return false;
    }
    call.answer();
    return true;
  }

  /** Called when telecom unbinds the InCallService: all calls are gone. */
  public void tearDown() {
    if (inCallActivity != null) {
      inCallActivity.finish();
    }
    inCallState = InCallState.NO_CALLS;
    if (statusBarNotifier != null) {
      statusBarNotifier.cancelInCallNotification();
      statusBarNotifier.cancelFloatWindow();
      removeListener(statusBarNotifier);
      statusBarNotifier = null;
    }
    RaiseToAnswerManager.release();
    if (flipMuteHelper != null) {
      flipMuteHelper.setEnabled(false);
      flipMuteHelper = null;
    }
    if (flipPresentationPresenter != null) {
      removeListener(flipPresentationPresenter);
      flipPresentationPresenter.release();
      flipPresentationPresenter = null;
    }
  }

  public Context getContext() {
    return context;
  }

  public TelecomManager getTelecomManager() {
    return context == null ? null : context.getSystemService(TelecomManager.class);
  }

  public InCallActivity getActivity() {
    return inCallActivity;
  }

  public InCallState getInCallState() {
    return inCallState;
  }

  public void addListener(InCallStateListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(InCallStateListener listener) {
    listeners.remove(listener);
  }

  /** Works out the state the calls are in. */
  static InCallState getPotentialStateFromCallList(CallManager callManager) {
    if (callManager.getIncomingCall() != null) {
      return InCallState.INCOMING;
    }
    if (callManager.getCall(DialerCall.State.SELECT_PHONE_ACCOUNT) != null) {
      return InCallState.WAITING_FOR_ACCOUNT;
    }
    if (callManager.getCall(DialerCall.State.CONNECTING) != null) {
      return InCallState.PENDING_OUTGOING;
    }
    if (callManager.getOutgoingCall() != null) {
      return InCallState.OUTGOING;
    }
    if (callManager.getFirstCall() != null) {
      return InCallState.INCALL;
    }
    return InCallState.NO_CALLS;
  }

  /** Called by {@link CallManager} when a call comes, goes or changes state. */
  public void onCallListChange(CallManager callManager) {
    InCallState oldState = inCallState;
    InCallState newState = getPotentialStateFromCallList(callManager);
    inCallState = newState;
    if (oldState != newState) {
      floatWindowClosed = false;
    }
    if (callTimeReminder == null
        && newState != InCallState.NO_CALLS
        && context != null
        && CallTimeReminder.isCallTimeReminderEnabled(context)) {
      callTimeReminder = new CallTimeReminder(context);
    }
    if (flipMuteHelper != null && oldState != newState) {
      // Turning the phone face down silences the ringer while a call rings.
      flipMuteHelper.setEnabled(newState == InCallState.INCOMING);
    }
    if (oldState != newState && context != null) {
      // On a foldable, unfolding answers the ringing call (or silences it with the setting off).
      SensorManager sensors = context.getSystemService(SensorManager.class);
      Sensor hinge = sensors.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE);
      if (newState == InCallState.INCOMING && hinge != null) {
        foldAnswerListener = new FoldAnswerListener();
        sensors.registerListener(foldAnswerListener, hinge, SensorManager.SENSOR_DELAY_NORMAL);
      } else if (foldAnswerListener != null) {
        sensors.unregisterListener(foldAnswerListener);
        foldAnswerListener = null;
      }
      // The fold guide follows the hinge while there are calls (it shows when a call connects unfolded).
      if (oldState == InCallState.NO_CALLS && hinge != null) {
        sensors.registerListener(foldDialogListener, hinge, SensorManager.SENSOR_DELAY_NORMAL);
      } else if (newState == InCallState.NO_CALLS) {
        sensors.unregisterListener(foldDialogListener);
      }
    }
    if (callTimeReminder != null) {
      callTimeReminder.onCallStateChanged(callManager, oldState, newState);
    }
    if (newState == InCallState.NO_CALLS) {
      if (callTimeReminder != null) {
        callTimeReminder.release();
        callTimeReminder = null;
      }
      if (inCallActivity != null) {
        inCallActivity.finish();
      }
    } else if (oldState != newState
        && (oldState == InCallState.NO_CALLS || newState == InCallState.INCOMING)) {
      showInCall(false, newState == InCallState.OUTGOING);
    }
    if (oldState == InCallState.NO_CALLS && newState == InCallState.INCOMING
        && AutoAnswerManager.getInstance().canAutoAnswer()) {
      // The AI assistant takes a call nobody answers: after the set delay, or at once in do-not-disturb.
      DialerCall ringing = callManager.getIncomingCall();
      AutoAnswerManager.getInstance().sendLeakAnswerMessage(
          ringing.getTelecomCall().getDetails().getCreationTimeMillis(), ringing.getDisplayName(), ringing.getNumber());
    }
    if (inCallActivity != null) {
      inCallActivity.onCallListChange(callManager);
    }
    for (InCallStateListener listener : new ArrayList<>(listeners)) {
      listener.onStateChange(oldState, newState, callManager);
    }
  }

  /** The photo a VIP contact's call shows once, until the header has read it. */
  private android.net.Uri vipPhotoUri;

  public android.net.Uri getVipPhotoUri() {
    return vipPhotoUri;
  }

  public void setVipPhotoUri(android.net.Uri uri) {
    vipPhotoUri = uri;
  }

  /** True while a video call fills the screen (the call screen shows no video view yet). */
  public boolean isFullScreen() {
    return false;
  }

  /** Shows or takes away the ongoing-call notification (the caption screen hides it while open). */
  public void setNotificationVisible(boolean visible) {
    if (statusBarNotifier == null) {
      return;
    }
    if (visible) {
      statusBarNotifier.updateInCallNotificationToStatusBar(true, CallManager.getInstance());
    } else {
      statusBarNotifier.cancelInCallNotification();
    }
  }

  /** Starts (or brings to the front) the in-call screen. */
  public void showInCall(boolean showDialpad, boolean newOutgoingCall) {
    if (context == null) {
      return;
    }
    context.startActivity(InCallActivity.createIntent(context, showDialpad, newOutgoingCall, false, false));
  }

  /** Closes the heads-up call window (the call screen is about to show). */
  public void cancelFloatWindow() {
    if (statusBarNotifier != null) {
      statusBarNotifier.cancelFloatWindow();
    }
  }

  /** The device was unfolded back: the call screen comes back on the main display. */
  public void onUnfoldBack() {
    if (CallManager.getInstance().getFirstCall() != null) {
      showInCall(false, false);
    }
  }

  /** Redraws the in-call screen for the current calls (after a configuration change). */
  public void refreshUi() {
    if (inCallActivity != null) {
      inCallActivity.onCallListChange(CallManager.getInstance());
    }
  }

  /** True while no call screen exists (the call runs without its UI, e.g. answered elsewhere). */
  public boolean isInCallUiHidden() {
    return inCallActivity == null;
  }

  /** Screen on/off callbacks, once telecom has bound the in-call service; else null. */
  public ScreenStateHelper getScreenStateHelper() {
    if (screenStateHelper == null && context != null) {
      screenStateHelper = new ScreenStateHelper(context);
    }
    return screenStateHelper;
  }

  public boolean isShowingInCallUi() {
    return inCallActivity != null && activityShowing;
  }

  /** Rejects the ringing call, if any. */
  public void declineIncomingCall(Context context) {
    DialerCall call = CallManager.getInstance().getIncomingCall();
    if (call != null) {
      call.reject(false, null);
    }
  }

  public boolean isPowerSaveMode() {
    return context != null && context.getSystemService(PowerManager.class).isPowerSaveMode();
  }

  public void setFloatWindowClosed(boolean closed) {
    floatWindowClosed = closed;
  }

  public boolean isFloatWindowClosed() {
    return floatWindowClosed;
  }

  void setActivity(InCallActivity activity) {
    inCallActivity = activity;
  }

  void unsetActivity(InCallActivity activity) {
    if (inCallActivity == activity) {
      inCallActivity = null;
      activityShowing = false;
    }
  }

  void onUiShowing(boolean showing) {
    activityShowing = showing;
    if (showing) {
      // The call screen took over from the heads-up window.
      cancelFloatWindow();
    }
  }
}
