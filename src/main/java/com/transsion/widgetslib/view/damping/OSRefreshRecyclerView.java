/*
 * A RecyclerView with the same pull-to-refresh header behaviour, where the header is supplied as a
 * list item by an adapter implementing IDampingAdapter. setAdapter registers this view with such
 * an adapter and posts run, which makes the header row span the full width: for a
 * GridLayoutManager by wrapping the span-size lookup, and for a StaggeredGridLayoutManager by
 * marking the header view full-span. Touches, overscroll updates and refresh state go through a
 * HeaderHelper whose minimum height is 1 pixel.
 */
package com.transsion.widgetslib.view.damping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.transsion.widgetslib.view.OSLoadingView;
import com.transsion.widgetslib.view.damping.adapter.IDampingAdapter;

public class OSRefreshRecyclerView extends RecyclerView implements Runnable, OSRefreshLayout {

    /**
     * Set only when the adapter passed to setAdapter implements IDampingAdapter; run does nothing
     * while it is null.
     */
    private IDampingAdapter mDampingAdapter;
    private HeaderHelper mHeaderHelper;
    /**
     * mHeaderSpanSizeLookup is the wrapper installed by run, and mBaseSpanSizeLookup the lookup it
     * wraps.
     */
    private GridLayoutManager.SpanSizeLookup mHeaderSpanSizeLookup;
    private GridLayoutManager.SpanSizeLookup mBaseSpanSizeLookup;

    public OSRefreshRecyclerView(@NonNull Context context) {
        super(context);
        initHeaderHelper();
    }

    public OSRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHeaderHelper();
    }

    public OSRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeaderHelper();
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
    public void setOnRefreshListener(OSDampingLayout.OnRefreshListener onRefreshListener) {
        mHeaderHelper.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void abortRefreshing() {
        mHeaderHelper.abortRefreshing();
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        mHeaderHelper.setTextColor(color);
    }

    @Override
    public void initHeaderHelper() {
        mHeaderHelper = new HeaderHelper(getContext());
        // A collapsed header is therefore held at 1px and made invisible by
        // updateHeaderLayoutParams.
        mHeaderHelper.setMinHeight(1);//默认设置为1
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each event first; the return value is always that of the normal
        // dispatch.
        mHeaderHelper.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishHeaderInflate(View layoutHeader) {
        mHeaderHelper.onFinishHeaderInflate(layoutHeader);
    }

    @Override
    public void onOverScrollUpdated(float distance) {
        mHeaderHelper.onOverScrollUpdated(distance);
    }

    @Override
    public OSLoadingView getLoadingView() {
        return mHeaderHelper.getLoadingView();
    }

    /**
     * Posted from setAdapter, so it runs on a later turn of the message loop once the adapter
     * change has been handled.
     */
    @Override
    public void run() {
        final RecyclerView.Adapter adapter = getAdapter();
        if (mDampingAdapter != null && adapter != null) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager glm = (GridLayoutManager) layoutManager;
                final int spanCount = glm.getSpanCount();
                // If the current lookup is the wrapper from an earlier run, the saved original is
                // wrapped instead, so repeated runs never stack wrappers.
                final GridLayoutManager.SpanSizeLookup current = glm.getSpanSizeLookup();
                final GridLayoutManager.SpanSizeLookup spanSizeLookup =
                        current == mHeaderSpanSizeLookup ? mBaseSpanSizeLookup : current;
                mHeaderSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int headerViewType = adapter.getItemViewType(position);
                        if (headerViewType == 145) {
                            return spanCount;
                        }
                        return spanSizeLookup.getSpanSize(position - mDampingAdapter.getHeaderCount());
                    }
                };
                mBaseSpanSizeLookup = spanSizeLookup;
                glm.setSpanSizeLookup(mHeaderSpanSizeLookup);
            }

            if (layoutManager instanceof StaggeredGridLayoutManager) {
                // Indexes run up to the adapter's item count while getChildAt reads attached
                // children; indexes past the attached children give null and are skipped. Only the
                // header view, if attached at this moment, is marked full-span.
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    View view = getChildAt(i);
                    if (mHeaderHelper != null && view != null && view == mHeaderHelper.getLayoutHeader()) {
                        StaggeredGridLayoutManager.LayoutParams targetLayoutParams =
                                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // 针对瀑布流，让header占
                        // 满一行，类似GridLayoutManager
                        if (targetLayoutParams != null) {
                            targetLayoutParams.setFullSpan(true);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Only adapters implementing IDampingAdapter get the refresh layout set and the span
        // adjustment posted.
        if (adapter instanceof IDampingAdapter) {
            mDampingAdapter = (IDampingAdapter) adapter;
            mDampingAdapter.setRefreshLayout(this);
            post(this);
        }
    }
}
