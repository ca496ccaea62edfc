package com.android.incallui;

import android.content.Context;
import com.sh.smart.caller.R;

/** Caller texts that come from the call rather than from a contact. */
public final class ContactInfoHelper {

  private ContactInfoHelper() {}

  /**
   * The title of a conference call: "Conference call", or "Call" for a conference whose network
   * gives no list of participants (a generic conference).
   */
  public static String getConferenceTitle(Context context, boolean isGenericConference) {
    return context.getString(
        isGenericConference ? R.string.generic_conference_call_name : R.string.conference_call_name);
  }
}
