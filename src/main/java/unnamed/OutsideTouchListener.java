package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * An {@link View.OnTouchListener} implementation which forwards touches outside the content view
 * to a {@link Dialog}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;

    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Constructs an OutsideTouchListener bound to the specified dialog.
     *
     * @param dialog     A {@link Dialog dialog} that receives touches outside the content view.
     * @param anchorRect A rectangle whose left and top offset the content view's bounds.
     */
    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect anchorRect) {
        this.dialog = dialog;
        left = anchorRect.left;
        top = anchorRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        // Check to see whether the touch event occurs within the bounds of the content view.
        View contentView = v.findViewById(android.R.id.content);
        // The anchor's left and top shift the content bounds into the same coordinates as the
        // event.
        int contentLeft = contentView.getLeft() + left;
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = contentView.getTop() + top;
        int contentBottom = contentTop + contentView.getHeight();
        RectF contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);
        if (contentRect.contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to normal view handling.
            return false;
        }

        // The touch event occurred outside of the content view. Convert an up event to an
        // outside event, then dispatch it to the dialog window.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only the up event becomes ACTION_OUTSIDE; down and move keep their actions.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before Android 9 the window's close check ignores ACTION_OUTSIDE, so send a down event
        // placed outside the window, beyond the touch slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Ensure that this is correctly handled as a click
        v.performClick();

        return dialog.onTouchEvent(outsideEvent);
    }
}
