/*
 * Starts a swipe delete when the row's swipe menu item is clicked. It clears the layout manager's
 * delete-animating flag and reports true to the selection listener. It then runs the delete
 * animation, after which DeleteAnimationEndListener deletes the group's calls.
 */
package com.android.dialer.app.calllog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout;

public class MenuItemClickListener implements OSSwipeMenuLayout.OnMenuItemClickListener {
  public final CallLogAdapter adapter;
  public final CallLogOSSwipeMenuLayout swipeLayout;
  public final RecyclerView.ViewHolder holder;
  public final CallLogListItemViewHolder callHolder;

  public MenuItemClickListener(CallLogAdapter adapter,
      CallLogOSSwipeMenuLayout swipeLayout,
      RecyclerView.ViewHolder holder, CallLogListItemViewHolder callHolder) {
    this.adapter = adapter;
    this.swipeLayout = swipeLayout;
    this.holder = holder;
    this.callHolder = callHolder;
  }

  @Override
  public void onMenuItemClickListener(View view, int position, int menuPosition) {
    if (adapter.getLayoutManager() != null) {
      adapter.getLayoutManager().setDeleteAnimating(false);
      if (adapter.getSelectionListener() != null) {
        adapter.getSelectionListener().onSelectionChanged(true);
      }
    }
    // Passes itself on, so the end listener reaches the adapter and the holder bound when the menu
    // was created.
    swipeLayout.doDeleteAnimation(holder, new DeleteAnimationEndListener(this));

  }
}
