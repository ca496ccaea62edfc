/*
 * Posted by ItemLongClickListener to show a row's long-press menu after the press event has been
 * handled.
 */
package com.android.dialer.app.calllog;

import unnamed.Analytics;

public class LongPressRunnable implements Runnable {

  public final ItemLongClickListener itemListener;

  public LongPressRunnable(ItemLongClickListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override
  public void run() {
    if (!itemListener.actionListener.isInSelectionMode()) {
      // The menu appears only outside selection mode, with the swipe menu closed, not animating
      // and scrolled back to 0. The popup is then handed to the swipe layout.
      if (!itemListener.swipeLayout.isMenuOpen() && !itemListener.swipeLayout.mIsExecuteAnimation
          && itemListener.swipeLayout
          .getScrollX() == 0) {
        itemListener.holder.isPopShown = true;
        itemListener.adapter
            .showItemMenu(itemListener.entry, itemListener.holder, itemListener.adapter.getTouchX(),
                itemListener.adapter.getTouchRawY());
        itemListener.swipeLayout.setPopupWindow(itemListener.adapter.getPopupMenu());
        Analytics.sendEvent(101460000109L, "call_list_press", null);
      }
    }
  }
}
