package unnamed;

/** What the in-call buttons for a second call or a conference ask of the call screen. */
public interface SecondaryInfoPresenter {

  /** The banner of the second call was tapped: that call comes to the front. */
  void onSecondaryInfoClicked();

  void onManageConferenceClicked();

  /** Swaps the active and the held call. */
  void onSwapClicked();

  /** Ends every call. */
  void onHangUpAllClicked();

  /** Ends the held call and keeps the active one. */
  void onHoldHangUpClicked();
}
