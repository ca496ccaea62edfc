package unnamed;

/** Feeds an {@link InCallScreen} the calls' state while the screen is shown. */
public interface InCallScreenDelegate {

  /** The screen that is fed from now on. */
  void setListener(InCallScreen screen);

  /** Gives the screen the current call at once. */
  void loadCallState();

  void pauseUpdates();

  void resumeUpdates();

  /** The screen is gone: nothing is fed any more. */
  void release();
}
