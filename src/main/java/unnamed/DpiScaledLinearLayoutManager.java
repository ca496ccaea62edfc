/*
 * Makes RecyclerView smooth scrolls move at a fixed physical speed rather than a fixed pixel
 * speed. The scroll request builds a LinearSmoothScroller whose per-pixel time is derived from the
 * screen density, aims it at the requested position, and hands it to the layout manager to run.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager} whose smooth scroll takes 100 ms per inch, scaled by the device's DPI.
 */
public class DpiScaledLinearLayoutManager extends LinearLayoutManager {
    public DpiScaledLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(
            RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The result is milliseconds per pixel: at 400 dpi this gives 0.25 ms, so
                        // 400 pixels (one inch) take 100 ms on any screen.
                        return 100f / displayMetrics.densityDpi;
                    }
                };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
