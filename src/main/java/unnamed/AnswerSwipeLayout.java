package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.sh.smart.caller.R;
import com.torvavo.answer.listener.MyInCommingWidgetAnswerListener;
import com.torvavo.answer.view.MyInCommingWidget;

/**
 * Holds the answer widget with two swipe affordances in its lower corners: dragging the left icon
 * (answer) or the right icon (decline) far enough hands the answer or decline to the widget's
 * listener, as the widget's own slide does. {@link AnswerSwipeController} tracks the drag.
 */
public class AnswerSwipeLayout extends FrameLayout implements AnswerSwipeController.SwipeCallback {

  private AnswerSwipeController swipeController;

  public AnswerSwipeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    swipeController = new AnswerSwipeController(this, getContext());
  }

  /** A touch that starts on an icon is taken from the widget; any other goes on to it. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return swipeController.onTouchEvent(event) || super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return swipeController.onTouchEvent(event) || super.onTouchEvent(event);
  }

  @Override
  public float getAffordanceFalsingFactor() {
    return 1.0f;
  }

  @Nullable
  @Override
  public SwipeAffordanceView getLeftIcon() {
    return findViewById(R.id.answer_swipe_left_icon);
  }

  @Nullable
  @Override
  public View getLeftPreview() {
    return null;
  }

  @Override
  public float getMaxTranslationDistance() {
    return (float) Math.hypot(getWidth(), getHeight());
  }

  @Nullable
  @Override
  public SwipeAffordanceView getRightIcon() {
    return findViewById(R.id.answer_swipe_right_icon);
  }

  @Nullable
  @Override
  public View getRightPreview() {
    return null;
  }

  @Override
  public void onAnimationToSideEnded(boolean rightPage) {
    MyInCommingWidget widget = findViewById(R.id.myincommingwidget);
    MyInCommingWidgetAnswerListener listener = widget == null ? null : widget.mAnswerListener;
    if (listener == null) {
      return;
    }
    if (rightPage) {
      listener.onDeclineMy();
    } else {
      listener.onAnswerMy();
    }
  }

  @Override
  public void onAnimationToSideStarted(boolean rightPage, float translation, float velocity) {}

  @Override
  public void onIconClicked(boolean rightIcon) {}

  @Override
  public void onSwipingAborted() {}

  @Override
  public void onSwipingStarted(boolean rightIcon) {}
}
