/*
 * A horizontal, single-page-snapping RecyclerView banner that tracks the centred page and can
 * advance itself every three seconds. A PagerSnapHelper picks the centred child, onScrolled stores
 * its adapter position in currentPosition, and each scroll-state change reports that position to
 * the listener. startAutoPoll posts AutoPollTask, which scrolls one position forward and reposts
 * itself while running and canRun are both true. A touch down pauses the chain and a release
 * restarts it, but only once canRun has been set by startAutoPoll.
 */
package com.torsario.ULife.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torsario.ULife.banner.ULifeBannerLayoutManager;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private int currentPosition = 0;
    /**
     * Delay in milliseconds before the first advance and between later advances.
     */
    private static final long TIME_AUTO_POLL = 3000L;
    public AutoPollTask autoPollTask;

    private ULifeBannerLayoutManager bannerLayoutManager;
    private OnBannerPageChangeListener mListener;

    //banner正在自动轮播中
    private boolean running;
    //设置banner可以运行自动轮播
    private boolean canRun;

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // The anonymous subclass turns off vertical scrolling so that only horizontal paging
        // happens.
        bannerLayoutManager = new ULifeBannerLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        bannerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        this.setLayoutManager(bannerLayoutManager);

        this.setNestedScrollingEnabled(false);

        //自动轮播任务
        autoPollTask = new AutoPollTask(this);
        // The position is read here and never computed inside the state callback, so the listener
        // receives the last position that onScrolled saw.
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (currentPosition == -1){
                    return;
                }
                if (mListener != null) {
                    mListener.onBannerPageChange(currentPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When no snap view is found, the earlier position is kept rather than being
                // overwritten with -1.
                int currentPos = -1;

                View centerView = snapHelper.findSnapView(bannerLayoutManager);
                if(centerView != null){
                    currentPos = getLayoutManager().getPosition(centerView);
                }
                if (currentPos == -1){
                    return;
                }
                if (currentPosition != currentPos){
                    currentPosition = currentPos;
                }
            }
            
        });
    }

    public int getPagePosition() {
        return currentPosition;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Removing the pending task stops the banner from moving on under the user's
                // finger.
                if (running) {
                    stopPoll();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // canRun is set only by startAutoPoll and is never cleared by stopPoll, so after
                // one start each release resumes polling.
                if(canRun){
                    startAutoPoll();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void setOnBannerPageChangeListener(OnBannerPageChangeListener listener) {
        mListener = listener;
    }

    public void startAutoPoll() {
        // Removing any pending task first keeps a single callback queued; otherwise repeated
        // starts would post several chains that advance together.
        if (running) {
            stopPoll();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);

    }

    public void stopPoll() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    /**
     * The task holds the view only through a WeakReference, so a queued callback does not keep the
     * view strongly reachable, and once the reference is cleared run does nothing and the chain
     * ends.
     */
    public static class AutoPollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                int position = recyclerView.currentPosition;
                // With currentPosition at 4, this scrolls smoothly to 5, and onScrolled then
                // records 5 for the next tick three seconds later.
                recyclerView.smoothScrollToPosition(position + 1);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

    public interface OnBannerPageChangeListener {
        public void onBannerPageChange(int currentPosition);
    }
}
