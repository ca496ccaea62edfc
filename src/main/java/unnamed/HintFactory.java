package unnamed;

import android.content.Context;

/** Builds the answer hint for the answer screen. */
public class HintFactory {

  public AnswerHint create(Context context, long puckUpDurationMillis, long puckUpDelayMillis) {
    return new AnswerHint(puckUpDurationMillis, puckUpDelayMillis);
  }
}
