/*
 * Defines the per-direction rules for a swipe menu attached to a SwipeMenu. Subclasses clamp touch
 * positions, decide whether the menu counts as open, start OverScroller animations and map touches
 * to menu items. The direction sign (+1 or -1) is multiplied by the menu's total width to get the
 * scroll offset that these checks compare against. One Checker is reused by every checkXY call.
 * The screen width starts at 0 and must be set with setScreenWidth before a removal animation that
 * relies on it.
 */
package com.transsion.widgetslib.view.swipmenu;

import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Base class for the left and right swipe directions.
 */
abstract class Horizontal {

    /**
     * The constant is a sign multiplier: menu offsets are the menu's total width times this value.
     */
    public static final int RIGHT_DIRECTION = -1;
    public static final int LEFT_DIRECTION = 1;

    private int direction;
    private SwipeMenu swipeMenu;
    private int screenWidth;

    /**
     * There is one instance per Horizontal that checkXY overwrites in place, so callers must read
     * its fields before the next checkXY call.
     */
    public Checker mChecker;

    public Horizontal(int direction, SwipeMenu swipeMenu) {
        this.direction = direction;
        this.swipeMenu = swipeMenu;
        this.mChecker = new Checker();
    }

    public abstract Checker checkXY(int x, int y);

    /**
     * The result is true only when scrolling sits exactly at 0 and the menu has a nonzero width.
     * For example, with width 200 and direction 1 the offset is -200, so scrollX 0 gives true. An
     * empty menu with width 0 always gives false.
     */
    public boolean isCompleteClose(int scrollX) {
        int menuOffset = -getMenuView().getMenuTotalWidth() * getDirection();
        return scrollX == 0 && menuOffset != 0;
    }

    public abstract boolean isMenuOpen(int scrollX);

    public abstract boolean isMenuOpenNotEqual(int scrollX);

    public abstract void autoOpenMenu(OverScroller scroller, int dx, int duration);

    public abstract void autoCloseMenu(OverScroller scroller, int dx, int duration);

    public abstract void autoOpenMenuFling(OverScroller scroller, int scrollX, int initialVelocity, int velocityX, int startX, int maxX);

    public abstract void autoCloseMenuFling(OverScroller scroller, int scrollX, int initialVelocity, int velocityX, int startX, int maxX);

    public abstract int getClickMenuItemIndex(int viewWidth, float viewHeight, MotionEvent ev, boolean isImage);

    public abstract boolean isClickOnContentView(int viewWidth, float x);

    public abstract void autoRemoveItem(OverScroller scroller, int index, int scrollX, int duration);

    public abstract void autoRestoreItem(OverScroller scroller, int scrollX, int duration);

    public abstract Rect getClickMenuItemBound(int viewWidth, float viewHeight, int i, boolean isImage,
                                               int scrollX);

    public int getDirection() {
        return direction;
    }

    public int getMenuItemCount() {
        return swipeMenu.getMenuItems().size();
    }

    public SwipeMenu getMenuView() {
        return swipeMenu;
    }

    public int getMenuWidth() {
        return swipeMenu.getMenuTotalWidth();
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /**
     * The value stays 0 until this is called.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * Holds the position clamped by checkXY and a flag telling the caller to reset the swipe.
     */
    public static final class Checker {
        public int x;
        public int y;

        public boolean shouldResetSwipe;

        public Checker() {
        }
    }

}
