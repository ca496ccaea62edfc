/*
 * Implements the left-direction swipe rules against a SwipeMenu. Touch positions are clamped to
 * the range from minus the menu width to 0. Open, close, remove and restore animations are
 * expressed as a start position and a distance for OverScroller. Hit testing places the menu at
 * the right edge of the view, starting at viewWidth − menuWidth. Item slots take the first item's
 * width, and in image mode the hit area is a circle of the menu's circle radius.
 */
package com.transsion.widgetslib.view.swipmenu;

import android.graphics.Rect;
import android.view.MotionEvent;

import unnamed.DebugLog;

/**
 * Swipe behaviour for the left direction.
 */
class LeftHorizontal extends Horizontal {

    private static final String TAG = "LeftHorizontal";

    public LeftHorizontal(SwipeMenu menu) {
        super(LEFT_DIRECTION, menu);
    }

    @Override
    public Checker checkXY(int x, int y) {
        // The flag is decided from the raw x before clamping, so only an exact 0 sets it, not a
        // positive x that is later clamped to 0.
        mChecker.x = x;
        mChecker.y = y;
        mChecker.shouldResetSwipe = false;
        if (x == 0) {
            mChecker.shouldResetSwipe = true;
        }

        // The clamp keeps x between minus the menu width and 0. For example, with width 300, x=50
        // becomes 0, x=-400 becomes -300, and x=-120 is kept.
        if (mChecker.x >= 0) {
            mChecker.x = 0;
        }
        if (mChecker.x <= -getMenuView().getMenuTotalWidth()) {
            mChecker.x = -getMenuView().getMenuTotalWidth();
        }
        return mChecker;
    }

    @Override
    public boolean isMenuOpen(int scrollX) {
        // The menu counts as open when scrollX is within 8 px of the positive menu width. For
        // example, with width 300, 295 gives true and 290 gives false. A zero-width menu is never
        // open.
        int menuOffset = getMenuView().getMenuTotalWidth() * getDirection();
        return Math.abs(scrollX - menuOffset) <= 8 && menuOffset != 0;
    }

    @Override
    public boolean isMenuOpenNotEqual(int scrollX) {
        // With width 300, scrollX -301 gives true and -300 gives false.
        return scrollX < -getMenuView().getMenuTotalWidth() * getDirection();
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int dx, int duration) {
        // The start value |dx| and the distance width − |dx| add up to the menu width. For
        // example, with dx=-120 and width 300 the scroll starts at 120, moves 180 and ends at 300.
        scroller.startScroll(Math.abs(dx), getMenuView().getMenuTotalWidth() - Math.abs(dx), duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int dx, int duration) {
        // The start dx and distance -dx add up to 0, so the scroll ends fully closed.
        scroller.startScroll(dx, -dx, duration);
    }

    @Override
    public void autoOpenMenuFling(OverScroller scroller, int startX, int startY, int velocityX, int minX, int maxX) {
        // Open and close pass their arguments through unchanged, so they differ only in the bounds
        // the caller supplies.
        scroller.fling(startX, startY, velocityX, minX, maxX);
    }

    @Override
    public void autoCloseMenuFling(OverScroller scroller, int startX, int startY, int velocityX, int minX, int maxX) {
        scroller.fling(startX, startY, velocityX, minX, maxX);
    }

    @Override
    public int getClickMenuItemIndex(int viewWidth, float viewHeight, MotionEvent ev, boolean isImage) {
        float x = ev.getX();
        float y = ev.getY();
        int menuItemCount = getMenuItemCount();
        // Touches left of the menu's start, viewWidth − menuWidth, or an empty menu return -1
        // before any slot is computed.
        if (menuItemCount <= 0 || x < viewWidth - getMenuWidth()) {
            return -1;
        }
        int menuWidth = getMenuWidth();
        if (menuWidth <= 0) {
            return -1;
        }
        if (isImage && getMenuView().isMenuImageType()) {
            float itemWidth = getMenuView().getMenuItems().get(0).getWidth();
            int menuStartX = viewWidth - menuWidth;
            // Items are assumed to share the first item's width. The padding is taken once before
            // dividing.
            int index = (int) ((x - menuStartX - getMenuView().getMenuPadding()) / itemWidth);
            // The circle centre lies one radius into the slot, halfway down the view. For example,
            // with viewWidth 1000, menuWidth 300, padding 20, itemWidth 100 and radius 40, x=835
            // gives index 1 and x0=860. A touch at y0 is then 25 px away, which is inside the
            // circle.
            float x0 = menuStartX + getMenuView().getMenuPadding()+itemWidth*index+getMenuView().getHiosCircleRadius();
            float y0 = viewHeight / 2.0f;

            // a hit outside the item's circle does not count
            if (index >= 0 && index < menuItemCount
                    && Math.sqrt(Math.pow((double) x - x0, 2) + Math.pow((double) y - y0, 2)) > getMenuView().getHiosCircleRadius()) {
                return -1;
            }
            return index;
        } else {
            // This path uses equal slots of menuWidth/count with integer division. For example,
            // 300/3 gives 100, so x=850 in a 1000-wide view gives 150/100 = 1.
            return (int) (x - (viewWidth - menuWidth)) / (menuWidth / menuItemCount);
        }
    }

    @Override
    public boolean isClickOnContentView(int viewWidth, float x) {
        // This uses the same boundary as the early -1 return in getClickMenuItemIndex.
        return x < viewWidth - getMenuWidth();
    }

    @Override
    public void autoRemoveItem(OverScroller scroller, int index, int scrollX, int duration) {
        // The item scrolls one screen width to the negative side of its current scroll, so it
        // stays put while the screen width is still 0.
        scroller.startScroll(scrollX, -getScreenWidth(), duration);
    }

    @Override
    public void autoRestoreItem(OverScroller scroller, int scrollX, int duration) {
        // The distance -scrollX brings the scroll back to 0.
        scroller.startScroll(scrollX, -scrollX, duration);
    }

    @Override
    public Rect getClickMenuItemBound(int viewWidth, float viewHeight, int i, boolean isImage,
                                      int scrollX) {
        Rect mMenuRect = new Rect();
        int mMenuItemCount = getMenuItemCount();
        // An empty menu returns an all-zero Rect.
        if (mMenuItemCount <= 0) {
            DebugLog.log(TAG,"getClickMenuItemBound: menuItemCount = "+mMenuItemCount);
            return mMenuRect;
        }
        int mMenuWidth = getMenuWidth();
        if (mMenuWidth <= 0) {
            DebugLog.log(TAG,"getClickMenuItemBound: menuWidth = "+mMenuWidth);
            return mMenuRect;
        }
        SwipeMenu mMenu = getMenuView();
        DebugLog.log(TAG, "getClickMenuItemBound: left");
        if (isImage&&mMenu.isMenuImageType()){
            float itemWidth = mMenu.getMenuItems().get(0).getWidth();
            // The image item is a square of side itemWidth, shifted by the padding and by scrollX,
            // and centred vertically. For example, with viewWidth 1000, menuWidth 300, padding 20,
            // itemWidth 100, i=1, scrollX 0 and viewHeight 160, the Rect is left 820, right 920,
            // top 30, bottom 130.
            float startX = (viewWidth - mMenuWidth+mMenu.getMenuPadding() + i * itemWidth);
            startX+=scrollX;
            DebugLog.log(TAG,"getClickMenuItemBound: scrollX = "+scrollX+" start = "+startX);
            mMenuRect.left = (int) (startX);
            mMenuRect.right = (int) (startX + itemWidth);

            float startY = (viewHeight - itemWidth) / 2.0f;
            mMenuRect.top = (int) startY;
            mMenuRect.bottom = (int) (startY + itemWidth);
        }else {
            float itemWidth = mMenu.getMenuItems().get(0).getWidth();

            // The text item uses a full-height slot with no padding.
            float startX = (viewWidth - mMenuWidth + i * itemWidth);
            startX+=scrollX;
            mMenuRect.left = (int) (startX);
            mMenuRect.right = (int) (startX + itemWidth);
            mMenuRect.top = 0;
            mMenuRect.bottom = (int) viewHeight;
        }
        return mMenuRect;
    }
}
