/*
 * A nested scroll view that adds a pull-to-refresh header above its single child. After inflation
 * it rewraps the child in a vertical LinearLayout with the header on top, then hands the header to
 * a HeaderHelper. Every touch event and overscroll update is forwarded to the helper before normal
 * handling, and refresh state, listener, abort and text colour calls all delegate to it.
 */
package com.transsion.widgetslib.view.damping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.view.OSLoadingView;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;

public class OSDampingLayout extends OverBoundNestedScrollView implements OSRefreshLayout {

    private HeaderHelper mHeaderHelper;

    /**
     * Called when a pull is released past the threshold; the refresh stays open until
     * abortRefreshing is called.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public OSDampingLayout(Context context) {
        super(context);
        initHeaderHelper();
    }

    public OSDampingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeaderHelper();
    }

    public OSDampingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderHelper();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The rewrap happens only with exactly one child; otherwise no header is given to the
        // helper, so its touch handling stays inactive.
        if (getChildCount() != 1) {
            return;
        }

        View child = getChildAt(0);
        // Turns off the child's own nested scrolling and scrollbar so this view does the
        // scrolling.
        child.setNestedScrollingEnabled(false);
        child.setVerticalScrollBarEnabled(false);

        setFillViewport(true);

        // The child's original layout params are reused for the new wrapper so it takes the
        // child's place, while the child itself fills the wrapper.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        removeView(child);

        View headLayout = View.inflate(getContext(), R.layout.os_damping_layout_title2, null);

        LinearLayout newContent = new LinearLayout(getContext());
        newContent.setOrientation(LinearLayout.VERTICAL);
        newContent.addView(headLayout);
        newContent.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(newContent, lp);

        onFinishHeaderInflate(headLayout);
    }

    @Override
    public void initHeaderHelper() {
        mHeaderHelper = new HeaderHelper(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHeaderHelper.onDetachedFromWindow();
    }


    @Override
    public boolean isRefreshing() {
        return mHeaderHelper.isRefreshing();
    }

    @Override
    public HeaderHelper getHeaderHelper() {
        return mHeaderHelper;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mHeaderHelper.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void onOverScrollUpdated(float distance) {
        mHeaderHelper.onOverScrollUpdated(distance);
    }

    @Override
    public OSLoadingView getLoadingView() {
        return mHeaderHelper.getLoadingView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event first but cannot consume it; the return value is always that
        // of the normal dispatch.
        mHeaderHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishHeaderInflate(View layoutHeader) {
        mHeaderHelper.onFinishHeaderInflate(layoutHeader);
    }

    @Override
    public void abortRefreshing() {
        mHeaderHelper.abortRefreshing();
    }

    @Override
    public void setTextColor(int color) {
        mHeaderHelper.setTextColor(color);
    }
}
