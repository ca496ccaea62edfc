package com.android.dialer.calllogutils;

import android.content.Context;
import android.provider.CallLog.Calls;
import android.text.TextUtils;

/** Decides how a call log entry is called back: not at all, as a video call or as a voice call. */
public final class CallbackActionHelper {
  public static final int ACTION_NONE = 0;
  public static final int ACTION_IMS_VIDEO = 1;
  public static final int ACTION_VOICE = 3;

  private CallbackActionHelper() {}

  /** features is the call's Calls.FEATURES bit set. */
  public static int getCallbackAction(
      Context context, String number, int features, String phoneAccountComponentName) {
    if (TextUtils.isEmpty(number)) {
      return ACTION_NONE;
    }
    if ((features & Calls.FEATURES_VIDEO) == Calls.FEATURES_VIDEO) {
      return ACTION_IMS_VIDEO;
    }
    return ACTION_VOICE;
  }
}
