package com.android.incallui;

import android.telecom.Call;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.android.incallui.incall.protocol.PrimaryCallState;
import unnamed.ContactData;
import unnamed.InCallScreen;
import unnamed.InCallScreenDelegate;
import unnamed.PrimaryCallInfo;

/** Feeds a call screen the call it shows first, each time the calls change while it is resumed. */
public class CallCardPresenter implements InCallScreenDelegate, InCallPresenter.InCallStateListener {

  private InCallScreen screen;

  /** The header's state of a call. */
  public static PrimaryCallState callStateOf(DialerCall call) {
    return new PrimaryCallState(call.getState(), call.isVideoCall(),
        call.hasProperty(Call.Details.PROPERTY_WIFI), call.isConferenceCall(), false, null,
        call.getConnectTimeMillis(), call.hasProperty(Call.Details.PROPERTY_HIGH_DEF_AUDIO));
  }

  @Override
  public void setListener(InCallScreen screen) {
    this.screen = screen;
  }

  @Override
  public void loadCallState() {
    DialerCall call = CallManager.getInstance().getFirstCall();
    if (screen == null || call == null) {
      return;
    }
    ContactData caller = ContactInfoCache.getContactData(
        screen.getInCallScreenFragment().requireContext(), call);
    screen.setCallState(callStateOf(call));
    screen.setPrimary(new PrimaryCallInfo(caller.getName(), caller.getNumber(), caller.getLabel(),
        caller.getLocation(), caller.nameIsNumber()));
  }

  @Override
  public void onStateChange(InCallPresenter.InCallState oldState, InCallPresenter.InCallState newState,
      CallManager callManager) {
    loadCallState();
  }

  @Override
  public void pauseUpdates() {
    InCallPresenter.getInstance().removeListener(this);
  }

  @Override
  public void resumeUpdates() {
    InCallPresenter.getInstance().addListener(this);
    loadCallState();
  }

  @Override
  public void release() {
    pauseUpdates();
    screen = null;
  }
}
