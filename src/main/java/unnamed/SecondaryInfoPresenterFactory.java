package unnamed;

/** Implemented by the host of an {@link InCallScreen}: hands the screen the delegate that feeds it. */
public interface SecondaryInfoPresenterFactory {

  InCallScreenDelegate newPresenter();
}
