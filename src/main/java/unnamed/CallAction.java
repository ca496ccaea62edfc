package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * What a tap on a call log row (or its details button) does: the intent is built when the tap
 * happens. Rows keep their action in the view's tag.
 */
public abstract class CallAction {

  /** Builds the intent to start, or null when there is nothing to start. */
  public abstract Intent getIntent(Context context);

  /** Called right before getIntent; nothing needs preparing for the actions here. */
  public void prepare(Context context) {}

  /** Calls the number. */
  public static CallAction forCall(String number) {
    return new CallAction() {
      @Override
      public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
      }
    };
  }

  /** Calls the number on the default voice subscription of the given TelephonyManager. */
  public static CallAction forDualSimCall(
      String number, Context context, TelephonyManager telephonyManager) {
    return new CallAction() {
      @Override
      public Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        if (telephonyManager != null) {
          intent.putExtra("subscription", telephonyManager.getSubscriptionId());
        }
        return intent;
      }
    };
  }

  /** Calls voicemail (rows whose number is the voicemail number). */
  public static CallAction forContact() {
    return new CallAction() {
      @Override
      public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("voicemail", "", null));
      }
    };
  }

  /**
   * The details button: opens the contact card of the caller when the row has a contact, else
   * nothing. The caller-ID result is not needed for the contact card.
   */
  public static CallAction forCallDetails(CallLogEntryProto entry, Object aegisInfo) {
    return new CallAction() {
      @Override
      public Intent getIntent(Context context) {
        if (TextUtils.isEmpty(entry.contactUri)) {
          return null;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(entry.contactUri));
      }
    };
  }

  /** A number for the SMS action. */
  public static NumberAction forNumber(String number) {
    return new NumberAction(number);
  }

  /** Actions on a plain number. */
  public static final class NumberAction {
    private final String number;

    NumberAction(String number) {
      this.number = number;
    }

    public Intent buildSmsIntent(Context context) {
      return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null));
    }
  }
}
