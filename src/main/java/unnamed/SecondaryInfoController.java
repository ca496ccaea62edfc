/*
 * Keeps the secondary info line, its clickable area and its hint in step with a SecondaryInfo
 * value and two flags. setSecondaryInfo stores the info and derives visibility from it without
 * touching the views. A later setClickEnabled, setSecondaryVisible or updateViews call is
 * therefore needed to show the change. A click goes first to the presenter, then to the call
 * presenter listener.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.incallui.incall.protocol.SecondaryInfo;
import com.torsario.base.utils.Assert;

/**
 * Controls the second line of info.
 */
public class SecondaryInfoController implements View.OnClickListener {

  @NonNull public View secondaryView;
  @NonNull public View clickableView;
  @NonNull public View hintView;

  @NonNull public CallPresenter listener;

  public boolean clickEnabled;

  public boolean secondaryVisible;

  @NonNull public SecondaryInfoPresenter presenter;

  @Nullable public SecondaryInfo secondaryInfo;

  public SecondaryInfoController(
      @NonNull View secondaryView,
      @NonNull View clickableView,
      @NonNull View hintView,
      @NonNull SecondaryInfoPresenter presenter,
      @NonNull CallPresenter listener) {
    this.secondaryView = Assert.isNotNull(secondaryView);
    this.clickableView = Assert.isNotNull(clickableView);
    clickableView.setOnClickListener(this);
    this.hintView = Assert.isNotNull(hintView);
    this.presenter = Assert.isNotNull(presenter);
    this.listener = Assert.isNotNull(listener);

  }

  public void setSecondaryInfo(@Nullable SecondaryInfo secondaryInfo) {
    this.secondaryInfo = secondaryInfo;

    // Visible only when the info is non-null and shouldShow is true; the views keep their old
    // state until updateViews runs.
    secondaryVisible =  isSecondaryInfoAvailable();
  }

  /** set secondary info can be clicked */
  public void setClickEnabled(boolean clickEnabled) {
    this.clickEnabled = clickEnabled;
    updateViews();
  }

  /** Shows or hides the secondary info and its hint. */
  public void setSecondaryVisible(boolean visible) {
    this.secondaryVisible = visible;
    updateViews();
  }

  public final boolean isSecondaryInfoAvailable() {
    return secondaryInfo != null && secondaryInfo.shouldShow() ;
  }

  public void updateViews() {
    clickableView.setEnabled(clickEnabled);
    // The secondary view is also hidden while FoldStateManager reports folded. The hint ignores
    // the fold state and uses INVISIBLE rather than GONE, so it keeps its space in the layout.
    secondaryView.setVisibility(
        (!FoldStateManager.isFolded) && secondaryVisible ? View.VISIBLE : View.GONE);
    hintView.setVisibility(secondaryVisible?View.VISIBLE:View.INVISIBLE);
  }

  @Override
  public void onClick(View view) {
    presenter.onSecondaryInfoClicked();
    listener.onSecondaryInfoClicked();
  }


}
