/*
 * Contract for adapters whose lists may start with header rows, letting them hold a refresh layout
 * and say which positions are headers.
 */
package com.transsion.widgetslib.view.damping.adapter;

import com.transsion.widgetslib.view.damping.OSRefreshLayout;

public interface IDampingAdapter {
    int VIEW_TYPE_HEADER = 145;
    int VIEW_TYPE_CONTENT = VIEW_TYPE_HEADER + 1;
    int VIEW_TYPE_FOOTER = VIEW_TYPE_HEADER + 2;

    void setRefreshLayout(OSRefreshLayout refreshLayout);

    /**
     * Defaults to null, so an implementation that never stores the layout passed to
     * setRefreshLayout reports none.
     */
    default OSRefreshLayout getRefreshLayout() {
        return null;
    }

    boolean isHeaderPosition(int position);

    int getHeaderCount();
}
