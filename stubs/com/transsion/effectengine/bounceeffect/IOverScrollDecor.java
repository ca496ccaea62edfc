// Stand-in for the vendor effect engine's com.transsion.effectengine.bounceeffect.IOverScrollDecor:
// the handle to a scrolling view's bounce effect.
package com.transsion.effectengine.bounceeffect;

public interface IOverScrollDecor {
    /** Told how far the content is pulled past its edge, in pixels. */
    interface OverScrollListener {
        void onOverScroll(float offset);
    }

    void notifyNestedScrollEdgeReached(boolean reached);

    void notifyNestedScrollFarEdgeReached(boolean reached);

    void setDoubleFriction(boolean doubleFriction);

    void setOverScrollListener(OverScrollListener listener);
}
