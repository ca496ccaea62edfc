package com.transsion.widgetslib.view.damping;

import android.view.View;

import com.transsion.widgetslib.view.OSLoadingView;

/**
 * A pull-to-refresh container (OSDampingLayout, OSRefreshRecyclerView): its HeaderHelper shows
 * the header with the loading view and tells the listener when a pull starts a refresh.
 */
public interface OSRefreshLayout {
    void initHeaderHelper();

    HeaderHelper getHeaderHelper();

    boolean isRefreshing();

    void setOnRefreshListener(OSDampingLayout.OnRefreshListener onRefreshListener);

    void abortRefreshing();

    void setTextColor(int color);

    void onFinishHeaderInflate(View layoutHeader);

    void onOverScrollUpdated(float distance);

    OSLoadingView getLoadingView();
}
