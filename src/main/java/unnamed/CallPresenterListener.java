package unnamed;

/** Implemented by the host of a {@link VideoScreen}: hands the screen the presenter that feeds its video. */
public interface CallPresenterListener {

  VideoCallPresenter newPresenter(VideoScreen screen);
}
