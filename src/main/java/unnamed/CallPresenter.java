package unnamed;

/** The call screen, told when the user taps the banner of the second call. */
public interface CallPresenter {

  void onSecondaryInfoClicked();
}
