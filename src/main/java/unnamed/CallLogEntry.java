package unnamed;

import android.content.Context;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.text.TextUtils;

import com.android.dialer.logging.ContactSource;

/**
 * One group of calls in the recents list, as read from the call log cursor (CallLogAdapter) and
 * completed with the caller's contact info (CallLogAdapter.loadRowData, ViewBinder).
 */
public class CallLogEntry {
  public final CharSequence number;
  public final int callerPresentation;
  public final String postDialDigits;

  public CharSequence namePrimary;
  public CharSequence nameAlt;
  public boolean isCnap;
  public CharSequence displayNumber;
  public String cachedName;
  public String formattedNumber;
  public CharSequence displayName;
  public CharSequence label;
  public long date;
  public long duration;
  public int features;
  public int[] callTypes;
  public String photoUri;
  public long photoId;
  public CharSequence geocodedLocation;
  public CharSequence formattedLocation;
  public String subscriptionIdStr;
  public int subscriptionId;
  public String accountComponent;
  public String accountId;
  public PhoneAccountHandle phoneAccountHandle;
  public String iccId;
  public CallLogContactInfo contactInfo;
  public Uri contactUri;
  public long contactId;
  public String lookupUri;
  public long lookupId;
  public String lookupKey;
  public ContactSource.Type sourceType = ContactSource.Type.UNKNOWN_SOURCE_TYPE;
  public boolean isBusiness;
  public String blockLabel;
  public long voicemailId;
  public String voicemailUri;
  public boolean isRead;
  public int positionInGroup;
  public String callSubject;
  public Boolean isEmergency;
  public CharSequence timeLabel;
  public CharSequence dateText;
  public CharSequence voicemailDateText;
  public String missedDescription;

  public CallLogEntry(String number, int presentation, String postDialDigits) {
    this.number = number == null ? "" : number;
    this.callerPresentation = presentation;
    this.postDialDigits = postDialDigits == null ? "" : postDialDigits;
  }

  /** The normalized number of the contact that matched the call, if any. */
  public String getNormalizedNumber() {
    return contactInfo == null ? null : contactInfo.normalizedNumber;
  }

  /** The contact (or network) name, else the looked-up display name. */
  public CharSequence getDisplayName() {
    return !TextUtils.isEmpty(namePrimary) ? namePrimary : displayName;
  }

  /**
   * Sets the number text shown for the row: "Voicemail", the unknown/private/payphone labels, or
   * the formatted number (falling back to the raw number) followed by the post-dial digits.
   */
  public void applyTtsNumber(Context context, CharSequence formatted, boolean isVoicemail) {
    formattedNumber = CallerNameFormatter.getDisplayName(context, number.toString(), callerPresentation,
        TextUtils.isEmpty(formatted) ? null : formatted.toString(), postDialDigits, isVoicemail).toString();
  }
}
