/*
 * Keeps a swipe-menu row from swiping while accessibility touch exploration is on, and puts back
 * the earlier swipe setting once it is off. The check runs on every touch event before it is
 * dispatched. Each gesture records the raw X of its down event, and a move that drifts past the
 * system touch slop dismisses any popup handed in through setPopupWindow. On detach it calls the
 * base layout's static closeMenu and then smoothRestoreItem(0).
 */
package com.android.dialer.app.calllog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import android.widget.PopupWindow;

import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout;

public class CallLogOSSwipeMenuLayout extends OSSwipeMenuLayout {
    public float downX;
    public PopupWindow popupWindow;
    public final int touchSlop;
    public AccessibilityManager accessibilityManager;
    /**
     * Swipe setting saved when exploration became active; null means nothing is saved, which is
     * how the restore branch knows there is something to put back.
     */
    private Boolean swipeEnableBeforeExploration;

    public CallLogOSSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initAccessibility(context);
    }

    public final void initAccessibility(Context context) {
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swiping is turned off while touch exploration is active
        if (accessibilityManager.isTouchExplorationEnabled() && accessibilityManager.isEnabled()) {
            // Saved only on the first event of an exploration period, because later events would
            // read back the false forced just below.
            if (swipeEnableBeforeExploration == null) {
                swipeEnableBeforeExploration = isSwipeEnable();
            }
            setSwipeEnable(false);
        } else if (swipeEnableBeforeExploration != null) {
            // Exploration has ended, so the saved setting is restored once and then cleared.
            setSwipeEnable(swipeEnableBeforeExploration);
            swipeEnableBeforeExploration = null;
        } else {
            setSwipeEnable(isSwipeEnable());
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getRawX();
                // Raw screen X is compared with the down position, for example with a slop of 24
                // px a down at 100 and a move to 130 (30 > 24) dismisses the popup, while a move
                // to 120 does not.
                if (Math.abs(moveX - downX) > touchSlop) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
        }
        // The event always reaches the base layout whatever branch ran above.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OSSwipeMenuLayout.closeMenu();
        smoothRestoreItem(0);
    }

    public void setPopupWindow(PopupWindow window) {
        this.popupWindow = window;
    }
}
