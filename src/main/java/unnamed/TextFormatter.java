package unnamed;

import android.telephony.PhoneNumberUtils;

/** Text for accessibility: numbers are read digit by digit. */
public final class TextFormatter {
  private TextFormatter() {}

  public static CharSequence format(CharSequence text) {
    return text == null ? null : PhoneNumberUtils.createTtsSpannable(text);
  }
}
