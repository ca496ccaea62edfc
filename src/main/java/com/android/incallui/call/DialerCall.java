package com.android.incallui.call;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import com.android.incallui.InCallPresenter;
import com.android.incallui.videotech.VideoTech;

/** One call of the in-call layer: wraps the telecom {@link Call} that the InCallService was handed. */
public class DialerCall {

  /** The call states the in-call layer tells apart. */
  public static final class State {
    public static final int INVALID = 0;
    public static final int NEW = 1;
    public static final int IDLE = 2;
    public static final int ACTIVE = 3;
    public static final int INCOMING = 4;
    public static final int CALL_WAITING = 5;
    public static final int DIALING = 6;
    public static final int REDIALING = 7;
    public static final int ONHOLD = 8;
    public static final int DISCONNECTING = 9;
    public static final int DISCONNECTED = 10;
    public static final int CONFERENCED = 11;
    public static final int SELECT_PHONE_ACCOUNT = 12;
    public static final int CONNECTING = 13;

    private State() {}
  }

  private static int nextId;

  private final Call telecomCall;
  private final String id;
  private int state;
  /** A pending upgrade-to-video request, from the peer or from this side. */
  private boolean receivedVideoUpgradeRequest;
  private boolean sentVideoUpgradeRequest;

  private final Call.Callback callback =
      new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int newState) {
          update();
        }

        @Override
        public void onDetailsChanged(Call call, Call.Details details) {
          update();
        }
      };

  public DialerCall(Call telecomCall) {
    this.telecomCall = telecomCall;
    this.id = "DialerCall_" + (nextId++);
    this.state = translateState(telecomCall.getState());
    telecomCall.registerCallback(callback);
  }

  /** Maps a telecom call state to a {@link State}. */
  static int translateState(int telecomState) {
    switch (telecomState) {
      case Call.STATE_NEW:
        return State.NEW;
      case Call.STATE_CONNECTING:
        return State.CONNECTING;
      case Call.STATE_SELECT_PHONE_ACCOUNT:
        return State.SELECT_PHONE_ACCOUNT;
      case Call.STATE_DIALING:
      case Call.STATE_PULLING_CALL:
        return State.DIALING;
      case Call.STATE_RINGING:
        return State.INCOMING;
      case Call.STATE_ACTIVE:
        return State.ACTIVE;
      case Call.STATE_HOLDING:
        return State.ONHOLD;
      case Call.STATE_DISCONNECTED:
        return State.DISCONNECTED;
      case Call.STATE_DISCONNECTING:
        return State.DISCONNECTING;
      default:
        return State.INVALID;
    }
  }

  private void update() {
    int newState = translateState(telecomCall.getState());
    // An incoming call that a second call waits behind is a waiting call.
    if (newState == State.INCOMING && CallManager.getInstance().getActiveCall() != null) {
      newState = State.CALL_WAITING;
    }
    state = newState;
    CallManager.getInstance().onCallUpdated(this);
  }

  public Call getTelecomCall() {
    return telecomCall;
  }

  public String getId() {
    return id;
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getNumber() {
    Call.Details details = telecomCall.getDetails();
    Uri handle = details == null ? null : details.getHandle();
    return handle == null ? null : handle.getSchemeSpecificPart();
  }

  /** The contact's name telecom found for the call, else the caller's network name, else the number. */
  public String getDisplayName() {
    Call.Details details = telecomCall.getDetails();
    if (details != null && !TextUtils.isEmpty(details.getContactDisplayName())) {
      return details.getContactDisplayName();
    }
    if (details != null && !TextUtils.isEmpty(details.getCallerDisplayName())) {
      return details.getCallerDisplayName();
    }
    return getNumber();
  }

  /** Telecom found the caller among the contacts: {@link #getDisplayName()} is the contact's name. */
  public boolean hasContactName() {
    Call.Details details = telecomCall.getDetails();
    return details != null && !TextUtils.isEmpty(details.getContactDisplayName());
  }

  public PhoneAccountHandle getAccountHandle() {
    Call.Details details = telecomCall.getDetails();
    return details == null ? null : details.getAccountHandle();
  }

  /** The icon of the phone account (SIM) the call comes through, or null. */
  public Drawable getProviderIcon() {
    Context context = InCallPresenter.getInstance().getContext();
    PhoneAccountHandle handle = getAccountHandle();
    if (context == null || handle == null) {
      return null;
    }
    PhoneAccount account = context.getSystemService(TelecomManager.class).getPhoneAccount(handle);
    return account == null || account.getIcon() == null ? null : account.getIcon().loadDrawable(context);
  }

  public VideoTech getVideoTech() {
    return new VideoTech(telecomCall);
  }

  public long getConnectTimeMillis() {
    Call.Details details = telecomCall.getDetails();
    return details == null ? 0 : details.getConnectTimeMillis();
  }

  public Bundle getExtras() {
    Call.Details details = telecomCall.getDetails();
    return details == null ? null : details.getExtras();
  }

  public boolean hasProperty(int property) {
    Call.Details details = telecomCall.getDetails();
    return details != null && details.hasProperty(property);
  }

  public boolean hasCapability(int capability) {
    Call.Details details = telecomCall.getDetails();
    return details != null && details.can(capability);
  }

  /** The telecom call's property bits ({@link Call.Details#getCallProperties()}). */
  public int getCallProperties() {
    Call.Details details = telecomCall.getDetails();
    return details == null ? 0 : details.getCallProperties();
  }

  public boolean isConferenceCall() {
    return hasProperty(Call.Details.PROPERTY_CONFERENCE);
  }

  public boolean isEmergencyCall() {
    return PhoneNumberUtils.isEmergencyNumber(getNumber());
  }

  /** A call from a number that may be an emergency service calling back. */
  public boolean isPotentialEmergencyCallback() {
    Call.Details details = telecomCall.getDetails();
    return details != null && details.getExtras() != null
        && details.getExtras().getBoolean("android.telecom.extra.IS_POTENTIAL_EMERGENCY_CALLBACK");
  }

  /** The auto-answer assistant takes a ringing call: it is answered (audio only) for the assistant. */
  public void prepareAutoAnswer() {
    answer();
  }

  public boolean isVideoCall() {
    Call.Details details = telecomCall.getDetails();
    return details != null && VideoProfile.isVideo(details.getVideoState());
  }

  public boolean hasReceivedVideoUpgradeRequest() {
    return receivedVideoUpgradeRequest;
  }

  public boolean hasSentVideoUpgradeRequest() {
    return sentVideoUpgradeRequest;
  }

  public boolean isIncomingCall() {
    return state == State.INCOMING || state == State.CALL_WAITING;
  }

  public void answer() {
    answer(VideoProfile.STATE_AUDIO_ONLY);
  }

  public void answer(int videoState) {
    telecomCall.answer(videoState);
  }

  /** The AI answer session on this call stopped: the call's views refresh. */
  public void onAutoAnswerStopped() {
    CallManager.getInstance().onCallUpdated(this);
  }

  /** Answered from the heads-up window: the call's views refresh before the call screen opens. */
  public void onAnsweredFromFloatWindow() {
    CallManager.getInstance().onCallUpdated(this);
  }

  public void reject(boolean rejectWithMessage, String message) {
    telecomCall.reject(rejectWithMessage, message);
  }

  public void disconnect() {
    state = State.DISCONNECTING;
    telecomCall.disconnect();
  }

  void unregister() {
    telecomCall.unregisterCallback(callback);
  }
}
