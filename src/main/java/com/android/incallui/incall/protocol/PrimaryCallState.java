package com.android.incallui.incall.protocol;

import android.os.SystemClock;

/** The state of the primary call the call screen's header shows. */
public class PrimaryCallState {
  private final int state;
  private final boolean isVideoCall;
  private final boolean isWifi;
  private final boolean isConference;
  private final boolean isVoiceMailNumber;
  private final String callbackNumber;
  private final long connectTimeMillis;
  private final boolean isHdAudioCall;

  public PrimaryCallState(int state, boolean isVideoCall, boolean isWifi, boolean isConference,
      boolean isVoiceMailNumber, String callbackNumber, long connectTimeMillis, boolean isHdAudioCall) {
    this.state = state;
    this.isVideoCall = isVideoCall;
    this.isWifi = isWifi;
    this.isConference = isConference;
    this.isVoiceMailNumber = isVoiceMailNumber;
    this.callbackNumber = callbackNumber;
    this.connectTimeMillis = connectTimeMillis;
    this.isHdAudioCall = isHdAudioCall;
  }

  public static PrimaryCallState empty() {
    return new PrimaryCallState(0, false, false, false, false, null, 0, false);
  }

  public int state() { return state; }
  public boolean isVideoCall() { return isVideoCall; }
  public boolean isWifi() { return isWifi; }
  public boolean isConference() { return isConference; }
  public boolean isVoiceMailNumber() { return isVoiceMailNumber; }
  public String callbackNumber() { return callbackNumber; }
  public long connectTimeMillis() { return connectTimeMillis; }
  /** The network carries the call in high-definition audio (the header's HD icon). */
  public boolean isHdAudioCall() { return isHdAudioCall; }

  /** The chronometer base (elapsed-realtime clock) for a call connected at connectTimeMillis. */
  public long getTimerBase() {
    return SystemClock.elapsedRealtime() - (System.currentTimeMillis() - connectTimeMillis);
  }
}
