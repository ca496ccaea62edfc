/*
 * Lays out its children as a RelativeLayout, consumes every touch event that reaches it, and
 * reports either a tap or an upward swipe to one listener. The position is taken on press and
 * compared on release. With no listener set, nothing is reported.
 */
package com.torvavo.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class SwipeUpHideLayout extends RelativeLayout {
    private float xDown, yDown = 0f;
    private float xUp, yUp = 0f;

    private onSwipeHideListener mListener;

    public interface onSwipeHideListener {
        void onHide();

        void onClick();
    }

    public SwipeUpHideLayout(Context context) {
        super(context);
    }

    public SwipeUpHideLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeUpHideLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeUpHideLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true for ACTION_DOWN is what makes the later ACTION_UP arrive here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            xDown = ev.getX();
            yDown = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            xUp = ev.getX();
            yUp = ev.getY();
            // A release at exactly the press height counts as a tap and returns before the swipe
            // check. A swipe needs the finger to end more than 50 pixels higher; for example, down
            // at y=400 and up at y=320 gives 80 and calls onHide.
            if (yDown == yUp) {
                if (mListener != null) {
                    mListener.onClick();
                    return true;
                }
            }
            if (yDown - yUp > 50) {
                if (mListener != null) {
                    mListener.onHide();
                }
            }
        }
        return true;
    }

    public void setOnSwipeHideListener(onSwipeHideListener listener) {
        this.mListener = listener;
    }

}
