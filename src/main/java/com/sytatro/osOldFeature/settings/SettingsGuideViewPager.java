/*
 * A ViewPager for the guide card that settles touch conflicts with a scrolling parent. On each
 * event it asks the parent not to intercept. During moves it sums the distances to decide whether
 * the gesture is horizontal, which it keeps, or vertical, which it hands to the parent. It also
 * sizes itself to its tallest child.
 */
package com.sytatro.osOldFeature.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 解决设置页功能引导ViewPager控件的滑动事件冲突问题 <br>
 */
public class SettingsGuideViewPager extends ViewPager {
    /**
     * Latches true once a gesture reads as horizontal, which skips further checks until up or
     * cancel.
     */
    public boolean allowIntercept = false;
    public float lastX;
    public float lastY;
    public float totalDeltaX;
    public float totalDeltaY;
    public int maxChildHeight = 0;


    public SettingsGuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The parent is told not to intercept at the start of every event; a vertical move below
        // can release it again.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();
                float deltaX = Math.abs(currentX - lastX);
                float deltaY = Math.abs(currentY - lastY);
                totalDeltaX += deltaX;
                totalDeltaY += deltaY;
                lastX = currentX;
                lastY = currentY;

                if (!allowIntercept) {
                    // A gesture is horizontal when the vertical total is under half the horizontal
                    // total. Example: X 40 and Y 15 keeps the gesture (15 < 20), while Y 25
                    // releases it to the parent.
                    if (totalDeltaY < totalDeltaX * 0.5) {
                        allowIntercept = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        allowIntercept = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                allowIntercept = false;
                break;
            case MotionEvent.ACTION_UP:
                allowIntercept = false;
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with unspecified height. maxChildHeight only grows across passes,
        // and the pager height is forced to exactly that value.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxChildHeight) {
                maxChildHeight = h;
            }
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
