package unnamed;

import android.provider.CallLog.Calls;
import android.text.TextUtils;

/** Checks on call log numbers: SIP addresses, the "unknown/private/payphone" markers, callability. */
public final class NumberValidator {
  private NumberValidator() {}

  /** A SIP address such as "alice@example.com" (also URL-encoded "%40"). */
  public static boolean isUriNumber(String number) {
    return number != null && (number.contains("@") || number.contains("%40"));
  }

  /** The numbers the system stores for unknown (-1 or empty), private (-2) and payphone (-3) callers. */
  public static boolean isUnknownNumber(String number) {
    return TextUtils.isEmpty(number) || "-1".equals(number) || "-2".equals(number)
        || "-3".equals(number);
  }

  public static boolean isSpecialNumber(String number) {
    return number != null && isUnknownNumber(number);
  }

  /** Two marker numbers match only when they are the same marker. */
  public static boolean matchSpecialNumbers(String number1, String number2) {
    return TextUtils.equals(number1, number2);
  }

  /** A number with allowed presentation that is not a marker. */
  public static boolean isValid(CharSequence number, int presentation) {
    return presentation == Calls.PRESENTATION_ALLOWED && !TextUtils.isEmpty(number)
        && !isUnknownNumber(number.toString());
  }

  public static boolean canPlaceCall(CharSequence number, int presentation) {
    return isValid(number, presentation);
  }
}
