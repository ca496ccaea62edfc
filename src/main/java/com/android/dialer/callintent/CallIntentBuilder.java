package com.android.dialer.callintent;

import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccount;

/** Builds the ACTION_CALL intent that places a call to a number. */
public class CallIntentBuilder {
  public static final String EXTRA_CALL_INITIATION_TYPE = "com.android.dialer.callintent.CALL_INITIATION_TYPE";

  public final Uri uri;
  public final CallInitiationType$Type initiationType;

  public CallIntentBuilder(String number, CallInitiationType$Type initiationType) {
    this.uri = Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null);
    this.initiationType = initiationType;
  }

  public Intent build() {
    Intent intent = new Intent(Intent.ACTION_CALL, uri);
    intent.putExtra(EXTRA_CALL_INITIATION_TYPE, initiationType.name());
    return intent;
  }
}
