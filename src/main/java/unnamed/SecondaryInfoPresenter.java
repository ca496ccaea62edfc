package unnamed;

/** What the in-call buttons for a second call or a conference ask of the call screen. */
public interface SecondaryInfoPresenter {

  void onManageConferenceClicked();

  /** Swaps the active and the held call. */
  void onSwapClicked();

  /** Ends every call. */
  void onHangUpAllClicked();

  /** Ends the held call and keeps the active one. */
  void onHoldHangUpClicked();
}
