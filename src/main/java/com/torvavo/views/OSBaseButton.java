/*
 * Gives a button press feedback by scaling it. Touch-down animates it to 90% and release or cancel
 * animates it back to full size, each over 80 ms, while the isPressed field records the state.
 */
package com.torvavo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class OSBaseButton extends Button {

    /**
     * This field is separate from View.isPressed(), which is a method and tracks the framework's
     * own pressed state.
     */
    public boolean isPressed = false;

    public OSBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isPressed = true;
                // Shrinks to 90% over 80 ms while pressed; ACTION_UP or ACTION_CANCEL restores
                // full size the same way.
                animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).start();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isPressed = false;
                animate().scaleX(1.0f).scaleY(1.0f).setDuration(80).start();
                break;
        }
        // Returning the result from super keeps click handling and the framework's pressed state
        // working alongside the scale animation.
        return super.onTouchEvent(event);
    }
}
