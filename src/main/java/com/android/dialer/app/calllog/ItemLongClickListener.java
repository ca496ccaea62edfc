/*
 * Handles a long click on a call-log row by posting a LongPressRunnable on the view. The runnable
 * reads the adapter, fragment listener, swipe layout, holder and entry captured at bind time.
 */
package com.android.dialer.app.calllog;

import android.view.View;


import unnamed.CallLogEntry;

public class ItemLongClickListener implements View.OnLongClickListener {
  public final CallLogAdapter adapter;
  public final CallLogListItemViewHolder.CallLogItemActionListener actionListener;
  public final CallLogOSSwipeMenuLayout swipeLayout;
  public final CallLogListItemViewHolder holder;
  public final CallLogEntry entry;

  public ItemLongClickListener(
      CallLogAdapter adapter,
      CallLogListItemViewHolder.CallLogItemActionListener actionListener,
      CallLogOSSwipeMenuLayout swipeLayout,
      CallLogListItemViewHolder holder,
      CallLogEntry callInfo) {
    this.adapter = adapter;
    this.actionListener = actionListener;
    this.swipeLayout = swipeLayout;
    this.holder = holder;
    this.entry = callInfo;
  }

  @Override
  public boolean onLongClick(View v) {
    v.post(new LongPressRunnable(this));
    // Consumes the press only outside selection mode; the runnable checks the mode again when it
    // runs.
    return !actionListener.isInSelectionMode();
  }
}
