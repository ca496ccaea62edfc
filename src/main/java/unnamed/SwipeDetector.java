/*
 * Turns flings on a view into one of four direction callbacks: touch events go to a
 * GestureDetector whose listener compares the fling's start and end points, then calls an empty
 * hook that a subclass can override.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener {
    public GestureDetector detector;

    public SwipeDetector(Context context) {
        if (detector == null) {
            detector = new GestureDetector(context, new SwipeGestureListener());
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // True only when the detector consumes the event and the view is neither clickable nor
        // long-clickable; on a down, consumption comes from onDown.
        GestureDetector gestureDetector = detector;
        if (gestureDetector != null) {
            // A clickable view takes the press itself and keeps its clicks.
            return gestureDetector.onTouchEvent(event) && !v.isClickable() && !v.isLongClickable();
        }
        return false;
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public SwipeGestureListener() {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent e) {
            // Claiming every down lets the detector follow the gesture so that onFling can fire.
            return true;
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger displacement picks the axis, which then needs more than 100 px of
                // travel and more than 100 px/s. For example, dx 150, dy -40 and vx 300 call
                // onSwipeRight, while dx 80 calls nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (diffX > 0.0f) {
                            SwipeDetector.this.onSwipeRight();
                        } else {
                            SwipeDetector.this.onSwipeLeft();
                        }
                    }
                } else if (Math.abs(diffY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    if (diffY > 0.0f) {
                        SwipeDetector.this.onSwipeDown();
                    } else {
                        SwipeDetector.this.onSwipeUp();
                    }
                }
            } catch (Exception exception) {
                // Any exception is printed and swallowed so touch handling goes on.
                exception.printStackTrace();
            }
            // Reports the fling as unhandled whichever hook ran.
            return false;
        }
    }
}
