package unnamed;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.torvavo.answer.AnswerFragmentOs;

/** A way of answering or declining an incoming call; a child of the answer screen. */
public abstract class AnswerMethod extends Fragment {

  /** The answer screen that holds this method and takes its answer or decline. */
  public AnswerFragmentOs getParent() {
    return (AnswerFragmentOs) getParentFragment();
  }

  public abstract void setContactPhoto(@Nullable Drawable drawable);

  public abstract void setHintText(@Nullable CharSequence hintText);

  public abstract void setGestureAnswerIcon(boolean answerIcon);

  public abstract void setShowIncomingWillDisconnect(boolean shouldShow);
}
