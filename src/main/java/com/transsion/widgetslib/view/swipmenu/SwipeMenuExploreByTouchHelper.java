package com.transsion.widgetslib.view.swipmenu;

import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

/**
 * Accessibility for an open swipe-menu row. The row itself stays the one node: the open menu is
 * announced through the row's state and closed by the row's click, so no virtual child views are
 * listed.
 */
public class SwipeMenuExploreByTouchHelper extends ExploreByTouchHelper {
    private final OSSwipeMenuLayout host;

    public SwipeMenuExploreByTouchHelper(OSSwipeMenuLayout host) {
        super(host);
        this.host = host;
    }

    /** The menu opened: the row's node is rebuilt so services see the new state. */
    public void addAccessAbilityInfo() {
        invalidateRoot();
    }

    /** The menu closed. */
    public void removeAccessAbilityInfo() {
        invalidateRoot();
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        return INVALID_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        node.setContentDescription(host.getContentDescription());
        node.setBoundsInParent(new android.graphics.Rect(0, 0, host.getWidth(), host.getHeight()));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
