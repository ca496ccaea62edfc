package com.transsion.widgetslib.view.swipmenu;

/** Fills a row's swipe menus; OSSwipeMenuLayout.setMenuCreator calls it at once. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu);
}
