package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;

/**
 * A one-axis scroller for the swipe menu: positions are scrollX values. It runs on the
 * platform's OverScroller along x and remembers whether the running motion is a spring back.
 */
public class OverScroller {
    private final android.widget.OverScroller scroller;
    private boolean springing;

    public OverScroller(Context context) {
        scroller = new android.widget.OverScroller(context);
    }

    public void startScroll(int start, int delta, int duration) {
        springing = false;
        scroller.startScroll(start, 0, delta, 0, duration);
    }

    public void fling(int start, int velocity, int min, int max, int overDistance) {
        springing = false;
        scroller.fling(start, 0, velocity, 0, min, max, 0, 0, overDistance, 0);
    }

    /** Moves back inside [min, max]; false when start is already inside. */
    public boolean springBack(int start, int min, int max) {
        springing = scroller.springBack(start, 0, min, max, 0, 0);
        return springing;
    }

    public boolean isSpringing() {
        return springing && !scroller.isFinished();
    }

    public boolean isFinished() {
        return scroller.isFinished();
    }

    /** Stops and jumps to the end of the motion. */
    public void abortAnimation() {
        springing = false;
        scroller.abortAnimation();
    }

    /** Stops where the motion is now. */
    public void softAbortAnimation() {
        springing = false;
        scroller.forceFinished(true);
    }

    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    public int getCurrPos() {
        return scroller.getCurrX();
    }

    public int getFinalPos() {
        return scroller.getFinalX();
    }
}
