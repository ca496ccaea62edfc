package unnamed;

import android.text.BidiFormatter;

/** Keeps a name in its own text direction inside right-to-left text. */
public final class BidiText {
  private BidiText() {}

  public static CharSequence wrap(CharSequence text) {
    return text == null ? null : BidiFormatter.getInstance().unicodeWrap(text);
  }
}
