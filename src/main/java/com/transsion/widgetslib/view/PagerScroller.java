/*
 * Scroller whose startScroll calls always run over mDuration, 500 ms unless changed with
 * setmDuration, instead of any duration the caller asks for.
 */
package com.transsion.widgetslib.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import unnamed.CubicBezierInterpolator;

public class PagerScroller extends Scroller {

    private int mDuration = 500;

    public PagerScroller(Context context) {
        // Without an interpolator argument a cubic Bezier curve is used; the other constructor
        // takes the caller's interpolator.
        super(context, new CubicBezierInterpolator(0.4f, 0f, 0.2f, 1f));
    }

    public PagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public int getmDuration() {
        return mDuration;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, so a call asking for 250 still scrolls over mDuration.
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form, which the base class would run over its own default duration,
        // also uses mDuration.
        super.startScroll(startX, startY, dx, dy, this.mDuration);
    }

}
