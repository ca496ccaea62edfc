package com.transsion.widgetslib.view.swipmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class OSSwipeMenuLayoutTest {

    @After
    public void tearDown() {
        OSSwipeMenuLayout.release();
    }

    /** A call-log row: one delete item on the right, opened by a swipe to the left, then closed. */
    @Test
    public void swipeOpensTheMenuAndCloseMenuClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OSSwipeMenuLayout row = new OSSwipeMenuLayout(activity);
        row.addView(new TextView(activity), new FrameLayout.LayoutParams(1000, 200));
        activity.setContentView(row);
        row.setMenuCreator((leftMenu, rightMenu) -> {
            SwipeMenuItem delete = new SwipeMenuItem(activity, 7);
            rightMenu.addMenuItem(delete.setImage(android.R.drawable.ic_delete));
        });
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1000, 200);

        drag(row, 900, 300);
        settle(row);
        assertTrue(row.isMenuOpen());
        assertTrue(row.getScrollX() > 0);

        row.smoothCloseMenu();
        settle(row);
        assertFalse(row.isMenuOpen());
        assertEquals(0, row.getScrollX());
    }

    private static void drag(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, fromX));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(event(t, t + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10));
        }
        view.dispatchTouchEvent(event(t, t + 400, MotionEvent.ACTION_UP, toX));
    }

    private static MotionEvent event(long down, long time, int action, float x) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[0].toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].x = x;
        coords[0].y = 100;
        return MotionEvent.obtain(down, time, action, 1, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Lets the scroller run to its end, drawing frames as the system would. */
    private static void settle(OSSwipeMenuLayout row) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            row.computeScroll();
        }
    }
}
