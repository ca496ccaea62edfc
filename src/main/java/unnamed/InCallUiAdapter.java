/*
 * Every UI callback is empty and isActionTimeout always returns false, so subclasses override only
 * what they need. The one real action forwards lock requests, tag included, to the InCallPresenter
 * singleton.
 */
package unnamed;

import androidx.annotation.FloatRange;

import com.android.incallui.InCallPresenter;

/** No-op implementation of {@link InCallUiListener} that only hands out the in-call UI lock. */
public class InCallUiAdapter implements InCallUiListener {

  @Override
  public void onShow() {}

  @Override
  public void onSlide(@FloatRange(from = -1, to = 1) float progress) {}

  @Override
  public void onSpeakerChanged(boolean isSpeaker) {}

  @Override
  public void onLabelChanged(String label) {}

  @Override
  public void onHide() {}

  @Override
  public void onReset() {}

  @Override
  public boolean isActionTimeout() {
    return false;
  }

  @Override
  public InCallUiLock acquireInCallUiLock(String tag) {
    return InCallPresenter.getInstance().acquireInCallUiLock(tag);
  }
}
