/*
 * A LinearLayoutManager whose smooth scrolls use a fixed speed that does not depend on screen
 * density.
 */
package com.torsario.ULife.banner;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ULifeBannerLayoutManager extends LinearLayoutManager {

    public ULifeBannerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, so a 1080 px jump takes about 540 ms of travel; the
                // default instead scales with the screen's dpi.
                return 0.5f;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
