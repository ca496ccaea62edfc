/*
 * Base class for input listeners; both handlers do nothing until a subclass overrides them.
 */
package unnamed;

import android.hardware.SensorEvent;
import android.view.MotionEvent;

public abstract class InputListener {
    public EvaluatorOwner owner;

    public void onTouchEvent(MotionEvent event) {}
    public void onSensorChanged(SensorEvent event) {}
}
