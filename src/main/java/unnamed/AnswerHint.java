package unnamed;

/** The "swipe to answer" hint of the answer screen; dismissed once the call is answered or declined. */
public class AnswerHint {

  public final long puckUpDurationMillis;
  public final long puckUpDelayMillis;
  private boolean dismissed;

  public AnswerHint(long puckUpDurationMillis, long puckUpDelayMillis) {
    this.puckUpDurationMillis = puckUpDurationMillis;
    this.puckUpDelayMillis = puckUpDelayMillis;
  }

  public void dismiss() {
    dismissed = true;
  }

  public boolean isDismissed() {
    return dismissed;
  }
}
