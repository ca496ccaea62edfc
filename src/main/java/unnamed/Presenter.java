package unnamed;

import android.os.Bundle;

/** Holds a screen's logic; its {@link PresenterFragment} attaches and detaches the view. */
public abstract class Presenter<U extends PresenterView> {

  private U ui;

  public void attachView(U ui) {
    this.ui = ui;
  }

  public void detachView(U ui) {
    this.ui = null;
  }

  public U getUi() {
    return ui;
  }

  public void saveInstanceState(Bundle outState) {}

  public void restoreInstanceState(Bundle savedInstanceState) {}
}
