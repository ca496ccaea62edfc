// Stand-in for the vendor UI library's com.transsion.widgetslib.view.OverBoundNestedScrollView: a
// NestedScrollView that may be pulled past its bounds. The stand-in uses the platform's
// overscroll and reports no pull distance of its own.
package com.transsion.widgetslib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class OverBoundNestedScrollView extends NestedScrollView {
    public OverBoundNestedScrollView(Context context) {
        super(context);
    }

    public OverBoundNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverBoundNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpOverScroll() {
        setUpOverScroll(true);
    }

    public void setUpOverScroll(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    /** Told how far the content is pulled past its top, in pixels. */
    public void onOverScrollUpdated(float distance) {
    }
}
