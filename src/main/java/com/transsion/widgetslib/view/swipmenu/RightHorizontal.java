/*
 * Menu geometry for a swipe menu built with direction -1: it turns open, close, remove and restore
 * requests into OverScroller scroll or fling calls, tests a scroll offset for an open menu, and
 * maps touch points to menu item indexes and item bounds. checkXY writes into the inherited
 * mChecker and returns that same object on every call, so each call overwrites the previous
 * result. Item size is read from the first menu item, so all items are treated as equal width.
 */
package com.transsion.widgetslib.view.swipmenu;

import android.graphics.Rect;
import android.view.MotionEvent;

import unnamed.DebugLog;

class RightHorizontal extends Horizontal {

    private static final String TAG = "RightHorizontal";

    public RightHorizontal(SwipeMenu menuView) {
        // The -1 is passed to Horizontal as this variant's direction.
        super(-1, menuView);
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int startX, int duration) {
        // The offset is the negative total menu width plus the distance already scrolled: with
        // width 300 and startX -100 it is -200, which carries -100 to -300.
        scroller.startScroll(startX, -getMenuView().getMenuTotalWidth() + Math.abs(startX), duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int startX, int duration) {
        // The offset -startX returns the scroll to 0 from any start.
        scroller.startScroll(startX, -startX, duration);
    }

    @Override
    public void autoOpenMenuFling(OverScroller scroller, int startX, int velocityX, int minX, int maxX, int maxY) {
        scroller.fling(startX, velocityX, minX, maxX, maxY);
    }

    @Override
    public void autoCloseMenuFling(OverScroller scroller, int startX, int velocityX, int minX, int maxX, int maxY) {
        scroller.fling(startX, velocityX, minX, maxX, maxY);
    }

    @Override
    public void autoRemoveItem(OverScroller scroller, int startX, int velocityX, int minX) {
        scroller.startScroll(velocityX, getScreenWidth(), minX);
    }

    @Override
    public void autoRestoreItem(OverScroller scroller, int startX, int velocityX) {
        scroller.startScroll(startX, -startX, velocityX);
    }

    @Override
    public boolean isMenuOpen(int x) {
        int dx = getMenuView().getMenuTotalWidth() * getDirection();
        // The offset counts as open within 8 pixels of width times direction: with width 300 and
        // direction -1, x = -295 is open. A zero-width menu is never open.
        return Math.abs(x - dx) <= 8 && dx != 0;
    }

    @Override
    public boolean isMenuOpenNotEqual(int x) {
        // The comparison is strict, so x equal to the bound gives false.
        return x > -getMenuView().getMenuTotalWidth() * getDirection();
    }

    @Override
    public Checker checkXY(int x, int y) {
        mChecker.x = x;
        mChecker.y = y;
        mChecker.shouldResetSwipe = false;
        // The reset flag is decided from the raw x before clamping.
        if (x == 0) {
            mChecker.shouldResetSwipe = true;
        }
        // Clamps x into 0 through the menu width: with width 300, -20 becomes 0 and 350 becomes
        // 300.
        if (mChecker.x < 0)
            mChecker.x = 0;
        if (mChecker.x > getMenuView().getMenuTotalWidth())
            mChecker.x = getMenuView().getMenuTotalWidth();
        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(int downX, float moveX) {
        return moveX > getMenuView().getMenuTotalWidth();
    }

    @Override
    public int getClickMenuItemIndex(int downY, float menuHeight, MotionEvent ev, boolean imageMode) {
        float x = ev.getX();
        float y = ev.getY();
        int itemCount = getMenuItemCount();

        // A touch past the menu's width, or a menu with no items, hits nothing.
        if (itemCount <= 0 || x > getMenuWidth()) {
            return -1;
        }
        int containerWidth = getMenuWidth();
        if (containerWidth <= 0) {
            return -1;
        }
        if (imageMode && getMenuView().isMenuImageType()) {
            float itemWidth = getMenuView().getMenuItems().get(0).getWidth();
            float startX = Math.abs(x - getMenuView().getMenuPadding());
            int index = (int) (startX / itemWidth);
            if (index >= 0 && index < itemCount) {
                // The item's circle centre is padding plus whole items plus one radius across, and
                // half the menu height down.
                float itemStartX = getMenuView().getMenuPadding() + index * itemWidth + getMenuView().getHiosCircleRadius();
                float itemStartY = menuHeight / 2;
                double distance = Math.sqrt(Math.pow((double) x - itemStartX, 2) + Math.pow((double) y - itemStartY, 2));
                // a touch outside the round image of the item hits no item
                if (distance > getMenuView().getHiosCircleRadius()) {
                    return -1;
                }
            }
            // A touch beyond the last image still yields an index at or above the count, so it is
            // turned into -1 here.
            return index < itemCount ? index : -1;
        }
        // Splits the width into equal slices: width 300 with 3 items gives 100, so x = 250 picks
        // index 2; min keeps the last item for x at the edge.
        return Math.min((int) Math.abs(x) / (containerWidth / itemCount), itemCount - 1);
    }

    @Override
    public Rect getClickMenuItemBound(int downY, float menuHeight, int index, boolean imageMode, int startX) {
        Rect rect = new Rect();
        int itemCount = getMenuItemCount();
        // Both guards return an empty Rect and log a warning instead of dividing or indexing.
        if (itemCount <= 0) {
            DebugLog.warn(TAG, "getClickMenuItemBound: menuItemCount = " + itemCount);
            return rect;
        }
        int containerWidth = getMenuWidth();
        if (containerWidth <= 0) {
            DebugLog.warn(TAG, "getClickMenuItemBound: menuWidth = " + containerWidth);
            return rect;
        }
        DebugLog.info(TAG, "getClickMenuItemBound: right");
        if (imageMode && getMenuView().isMenuImageType()) {
            float itemWidth = (getMenuView().getMenuItems().get(0)).getWidth();
            float left = getMenuView().getMenuPadding() + index * itemWidth + startX;
            rect.left = (int) left;
            rect.right = (int) (left + itemWidth);
            // A square box centred vertically: height 100 and item width 60 give top 20 and bottom
            // 80.
            float top = (menuHeight - itemWidth) / 2;
            rect.top = (int) top;
            rect.bottom = (int) (top + itemWidth);
        } else {
            float itemWidth = (getMenuView().getMenuItems().get(0)).getWidth();
            // Without images, each item fills the full menu height, shifted by startX.
            float left = index * itemWidth + startX;
            rect.left = (int) left;
            rect.right = (int) (left + itemWidth);
            rect.top = 0;
            rect.bottom = (int) menuHeight;
        }
        return rect;
    }
}
