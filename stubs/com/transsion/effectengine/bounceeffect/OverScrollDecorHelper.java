// Stand-in for the vendor effect engine's com.transsion.effectengine.bounceeffect.OverScrollDecorHelper,
// which gives a scrolling view the OS's elastic overscroll. The stand-in keeps the platform's
// overscroll (always on) and hands back a decor that records what the app asks of it.
package com.transsion.effectengine.bounceeffect;

import android.view.View;

public final class OverScrollDecorHelper {
    private OverScrollDecorHelper() {
    }

    public static IOverScrollDecor setUpOverScroll(View view) {
        return setUpOverScroll(view, 0, false);
    }

    /** orientation: 0 vertical, 1 horizontal. */
    public static IOverScrollDecor setUpOverScroll(View view, int orientation) {
        return setUpOverScroll(view, orientation, false);
    }

    /** nestedScroll: the view sits in a nested-scrolling parent that reports its edges. */
    public static IOverScrollDecor setUpOverScroll(View view, int orientation, boolean nestedScroll) {
        if (view != null) {
            view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        return new Decor();
    }

    static final class Decor implements IOverScrollDecor {
        boolean edgeReached;
        boolean farEdgeReached;
        boolean doubleFriction;
        OverScrollListener listener;

        @Override
        public void notifyNestedScrollEdgeReached(boolean reached) {
            edgeReached = reached;
        }

        @Override
        public void notifyNestedScrollFarEdgeReached(boolean reached) {
            farEdgeReached = reached;
        }

        @Override
        public void setDoubleFriction(boolean doubleFriction) {
            this.doubleFriction = doubleFriction;
        }

        @Override
        public void setOverScrollListener(OverScrollListener listener) {
            this.listener = listener;
        }
    }
}
