package unnamed;

import android.text.BidiFormatter;
import android.text.TextUtils;

import java.util.List;

/** Text helpers for the call log rows. */
public final class DialerUtils {
  private DialerUtils() {}

  /** Joins the parts with ", ", each kept in its own text direction. */
  public static CharSequence join(List<CharSequence> parts) {
    BidiFormatter bidi = BidiFormatter.getInstance();
    StringBuilder joined = new StringBuilder();
    for (CharSequence part : parts) {
      if (joined.length() > 0) {
        joined.append(", ");
      }
      joined.append(bidi.unicodeWrap(part.toString()));
    }
    return joined.toString();
  }

  /** A number that can't be saved or called: empty, or holding no digit at all. */
  public static boolean isInvalidNumber(String number) {
    if (TextUtils.isEmpty(number)) {
      return true;
    }
    for (int i = 0; i < number.length(); i++) {
      if (Character.isDigit(number.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
