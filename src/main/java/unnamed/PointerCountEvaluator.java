/*
 * Counts the pointers that went down during the current gesture and maps that count to a value
 * through PointerCountValues. ACTION_DOWN resets the count to 1 and each ACTION_POINTER_DOWN adds
 * one. Up events never lower it, and it is 0 before the first down.
 */
package unnamed;

import android.view.MotionEvent;

public class PointerCountEvaluator extends TouchEvaluator {

  public int pointerCount = 0;

  public PointerCountEvaluator(EvaluatorOwner evaluatorOwner) {}

  @Override
  public void onTouchEvent(MotionEvent motionEvent) {
    switch (motionEvent.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        this.pointerCount = 1;
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        this.pointerCount++;
        break;
    }
  }
  
  @Override
  public float evaluate() {
    return PointerCountValues.valueFor(this.pointerCount);
  }
}
