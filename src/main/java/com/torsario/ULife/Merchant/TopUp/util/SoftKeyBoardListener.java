package com.torsario.ULife.Merchant.TopUp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing for an activity: the visible height of its
 * window shrinks by more than 200 px when the keyboard shows, and grows back when it hides.
 */
public class SoftKeyBoardListener {
    private int mVisibleHeight;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (mVisibleHeight == 0) {
                mVisibleHeight = visibleHeight;
            } else if (mVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(mVisibleHeight - visibleHeight);
                mVisibleHeight = visibleHeight;
            } else if (visibleHeight - mVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - mVisibleHeight);
                mVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
