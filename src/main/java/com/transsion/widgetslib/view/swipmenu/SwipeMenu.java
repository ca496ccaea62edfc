package com.transsion.widgetslib.view.swipmenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu and their geometry. On HiOS the items are circles with
 * padding at the menu's outer ends; elsewhere they are plain blocks with no padding.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private final boolean isHios;
    private final int menuPadding;
    private final float hiosCircleRadius;

    public SwipeMenu(Context context, boolean isHios) {
        this.isHios = isHios;
        float density = context.getResources().getDisplayMetrics().density;
        menuPadding = isHios ? Math.round(8 * density) : 0;
        hiosCircleRadius = 20 * density;
    }

    public void addMenuItem(SwipeMenuItem item) {
        item.setIsHios(isHios);
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /** The padding at each outer end of the menu. */
    public int getMenuPadding() {
        return menuPadding;
    }

    /** All item widths plus the padding at both ends; 0 with no items. */
    public int getMenuTotalWidth() {
        if (menuItems.isEmpty()) {
            return 0;
        }
        int total = menuPadding * 2;
        for (SwipeMenuItem item : menuItems) {
            total += item.getWidth();
        }
        return total;
    }

    /** From the menu's outer edge to the inner side of item index (item 0 is outermost). */
    public float getEdgeDistanceHios(int index) {
        float distance = menuPadding;
        for (int i = 0; i <= index && i < menuItems.size(); i++) {
            distance += menuItems.get(i).getWidth();
        }
        return distance;
    }

    public float getHiosCircleRadius() {
        return hiosCircleRadius;
    }

    /** The share of an over-pull that widens the gaps between items rather than the items. */
    public float getHiosSpaceRatio() {
        return 0.5f;
    }

    /** True when every item shows an icon rather than text. */
    public boolean isMenuImageType() {
        for (SwipeMenuItem item : menuItems) {
            if (item.getType() != SwipeMenuItem.MENUITEMTYPE_ICON) {
                return false;
            }
        }
        return !menuItems.isEmpty();
    }

    /** The list position of the row the menu belongs to, as its items carry it; -1 with none. */
    public int getAdapterPosition() {
        return menuItems.isEmpty() ? -1 : menuItems.get(0).getPosition();
    }
}
