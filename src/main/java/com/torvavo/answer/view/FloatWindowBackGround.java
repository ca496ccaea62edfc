/*
 * Background container of the float window that turns a finished touch into one of two listener
 * callbacks: an upward swipe or a tap. It records the y position at ACTION_DOWN and compares it
 * with the y at ACTION_UP. Every event is still passed to ConstraintLayout's own handling, and
 * that return value decides whether the later events of the gesture arrive.
 */
package com.torvavo.answer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvavo.answer.listener.FloatWindowTouchListener;

public class FloatWindowBackGround extends ConstraintLayout {

    private float lastY = 0;
    private float firstY =  0;
     public FloatWindowTouchListener listener;

    public FloatWindowBackGround(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(java.lang.Float.compare(lastY, 0) ==0){
            lastY = event.getY();
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                firstY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 上滑超过阈值视为关闭，否则视为点击
                if(listener != null) {
                    // The distance is in pixels of view coordinates. Down at y 120 and up at y 60
                    // gives 60, which is more than 50, so MoveUp fires. Up at y 80 gives only 40
                    // and counts as a click, as does any downward drag.
                    if(firstY - event.getY() >50){
                        listener.MoveUp();
                    }else {
                        listener.click();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    public void setListener(FloatWindowTouchListener listener) {
        this.listener = listener;
    }
}
