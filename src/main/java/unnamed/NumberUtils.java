package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.torsario.base.location.CountryDetector;

/** Phone number formatting for display. */
public final class NumberUtils {
  private NumberUtils() {}

  /** Formats the number for the phone's country; returns it unchanged when it can't be formatted. */
  public static String formatNumber(Context context, String number) {
    String iso = CountryDetector.getInstance(context).getCurrentCountryIso();
    String formatted = PhoneNumberUtils.formatNumber(number, null, iso);
    return formatted == null ? number : formatted;
  }

  /** True when the number has at least one dialable digit and only dialable characters. */
  public static boolean isDialableNumber(String number) {
    if (TextUtils.isEmpty(number)) {
      return false;
    }
    boolean hasDialable = false;
    for (int i = 0; i < number.length(); i++) {
      char c = number.charAt(i);
      hasDialable |= PhoneNumberUtils.isReallyDialable(c);
      if (!PhoneNumberUtils.isReallyDialable(c) && !PhoneNumberUtils.isNonSeparator(c)
          && c != ' ' && c != '-' && c != '(' && c != ')') {
        return false;
      }
    }
    return hasDialable;
  }
}
