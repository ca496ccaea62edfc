package com.android.incallui.call;

import android.telecom.Call;
import com.android.incallui.InCallPresenter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The calls telecom has handed the in-call layer, in the order they came. */
public class CallManager {

  private static CallManager instance;

  private final Map<Call, DialerCall> calls = new LinkedHashMap<>();

  public static synchronized CallManager getInstance() {
    if (instance == null) {
      instance = new CallManager();
    }
    return instance;
  }

  public void onCallAdded(Call telecomCall) {
    DialerCall call = new DialerCall(telecomCall);
    calls.put(telecomCall, call);
    if (call.getState() == DialerCall.State.INCOMING && getActiveCall() != null) {
      call.setState(DialerCall.State.CALL_WAITING);
    }
    refresh();
  }

  public void onCallRemoved(Call telecomCall) {
    DialerCall call = calls.remove(telecomCall);
    if (call != null) {
      call.setState(DialerCall.State.DISCONNECTED);
      call.unregister();
      refresh();
    }
  }

  public void onCallUpdated(DialerCall call) {
    refresh();
  }

  /** Tells the presenter that the calls or their states changed. */
  public void refresh() {
    InCallPresenter.getInstance().onCallListChange(this);
  }

  public Collection<DialerCall> getAllCalls() {
    return new ArrayList<>(calls.values());
  }

  public DialerCall getCallById(String id) {
    for (DialerCall call : calls.values()) {
      if (call.getId().equals(id)) {
        return call;
      }
    }
    return null;
  }

  /** The first call in the given {@link DialerCall.State}, or null. */
  public DialerCall getCall(int state) {
    for (DialerCall call : calls.values()) {
      if (call.getState() == state) {
        return call;
      }
    }
    return null;
  }

  /** The call with a pending upgrade-to-video request, received or sent, or null. */
  public DialerCall getVideoUpgradeRequestCall() {
    for (DialerCall call : calls.values()) {
      if (call.hasReceivedVideoUpgradeRequest() || call.hasSentVideoUpgradeRequest()) {
        return call;
      }
    }
    return null;
  }

  public DialerCall getIncomingCall() {
    DialerCall call = getCall(DialerCall.State.INCOMING);
    return call != null ? call : getCall(DialerCall.State.CALL_WAITING);
  }

  public DialerCall getOutgoingCall() {
    DialerCall call = getCall(DialerCall.State.DIALING);
    return call != null ? call : getCall(DialerCall.State.REDIALING);
  }

  public DialerCall getPendingOutgoingCall() {
    DialerCall call = getCall(DialerCall.State.CONNECTING);
    return call != null ? call : getCall(DialerCall.State.SELECT_PHONE_ACCOUNT);
  }

  public DialerCall getActiveCall() {
    return getCall(DialerCall.State.ACTIVE);
  }

  public DialerCall getBackgroundCall() {
    return getCall(DialerCall.State.ONHOLD);
  }

  public DialerCall getDisconnectingCall() {
    return getCall(DialerCall.State.DISCONNECTING);
  }

  /** The call the screens show first: incoming, then outgoing, active, held, ending. */
  public DialerCall getFirstCall() {
    DialerCall call = getIncomingCall();
    if (call == null) {
      call = getPendingOutgoingCall();
    }
    if (call == null) {
      call = getOutgoingCall();
    }
    if (call == null) {
      call = getActiveCall();
    }
    if (call == null) {
      call = getBackgroundCall();
    }
    if (call == null) {
      call = getDisconnectingCall();
    }
    return call;
  }

  /** A second call beside {@link #getFirstCall()} (a held or waiting one), or null. */
  public DialerCall getSecondaryCall() {
    DialerCall first = getFirstCall();
    for (DialerCall call : calls.values()) {
      if (call != first && call.getState() != DialerCall.State.DISCONNECTED) {
        return call;
      }
    }
    return null;
  }

  public boolean hasActiveCalls() {
    return getActiveCall() != null || getBackgroundCall() != null || getOutgoingCall() != null;
  }

  public boolean hasIncomingCall() {
    return getIncomingCall() != null;
  }

  public int getCallCount() {
    return calls.size();
  }

  /** The call list as the dialer graph serves it (CallManagerComponent.getCallManagerHolder()). */
  public static final class Holder {
    public final android.content.Context context;

    public Holder(android.content.Context context) {
      this.context = context;
    }

    public CallManager get() {
      return getInstance();
    }
  }
}
