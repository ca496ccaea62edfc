package com.android.dialer.callintent;

import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;

/** Builds the ACTION_CALL intent that places a call to a number. */
public class CallIntentBuilder {
  public static final String EXTRA_CALL_INITIATION_TYPE = "com.android.dialer.callintent.CALL_INITIATION_TYPE";

  public final Uri uri;
  public final CallInitiationType.Type initiationType;

  public CallIntentBuilder(String number, CallInitiationType.Type initiationType) {
    this.uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null);
    this.initiationType = initiationType;
  }

  public PhoneAccountHandle phoneAccountHandle;
  public boolean isVideoCall;
  public boolean allowAssistedDial;

  public CallIntentBuilder(Uri uri, CallInitiationType.Type initiationType) {
    this.uri = uri;
    this.initiationType = initiationType;
  }

  public CallIntentBuilder(String number, CallIntent callIntent) {
    this(number, callIntent.callInitiationType);
    this.allowAssistedDial = callIntent.allowAssistedDialing;
  }

  /** A call to the voicemail of the chosen (or default) account. */
  public static CallIntentBuilder forVoicemail(CallInitiationType.Type initiationType) {
    return new CallIntentBuilder(Uri.fromParts(PhoneAccount.SCHEME_VOICEMAIL, "", null), initiationType);
  }

  public CallIntentBuilder setPhoneAccountHandle(PhoneAccountHandle accountHandle) {
    this.phoneAccountHandle = accountHandle;
    return this;
  }

  public CallIntentBuilder setIsVideoCall(boolean isVideoCall) {
    this.isVideoCall = isVideoCall;
    return this;
  }

  public CallIntentBuilder setAllowAssistedDial(boolean allowAssistedDial) {
    this.allowAssistedDial = allowAssistedDial;
    return this;
  }

  public Intent build() {
    Intent intent = new Intent(Intent.ACTION_CALL, uri);
    intent.putExtra(EXTRA_CALL_INITIATION_TYPE, initiationType.name());
    if (phoneAccountHandle != null) {
      intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle);
    }
    if (isVideoCall) {
      intent.putExtra(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, VideoProfile.STATE_BIDIRECTIONAL);
    }
    return intent;
  }
}
