package com.transsion.widgetslib.view.swipmenu;

/** What a swipe-menu row can be asked to do and tell: open, close, remove, restore. */
public interface Controller {
    void smoothCloseLeftMenu();

    void smoothCloseRightMenu();

    void smoothRestoreItem(int duration);

    void smoothRemoveItem(int duration, int velocityX);

    boolean isCompleteOpen();

    boolean isLeftCompleteOpen();

    boolean isRightCompleteOpen();

    void smoothOpenLeftMenu(int duration);

    void smoothOpenRightMenu(int duration);

    void smoothCloseMenu();

    void smoothOpenMenu();

    void smoothOpenLeftMenu();

    void smoothOpenRightMenu();

    void smoothCloseMenu(int duration);

    boolean isLeftMenuOpen();

    boolean isLeftMenuOpenNotEqual();

    boolean isMenuOpen();

    boolean isMenuOpenNotEqual();

    boolean isRightMenuOpenNotEqual();

    boolean isRightMenuOpen();
}
