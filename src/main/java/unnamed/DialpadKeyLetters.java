package unnamed;

import android.content.Context;

/** The letters printed under the dialpad digits, indexed like DialpadView.DIALPAD_KEY_IDS. */
public final class DialpadKeyLetters {
  private static final String[] DEFAULT_KEY_LETTERS = {
    "+", "", "ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ", "", ""
  };

  private DialpadKeyLetters() {}

  /** Letters for the context's language; null where it has none of its own. */
  public static String[] getKeyLetters(Context context) {
    return null;
  }

  public static String[] getDefaultKeyLetters() {
    return DEFAULT_KEY_LETTERS.clone();
  }
}
