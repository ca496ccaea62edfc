/*
 * Finishes a swipe delete once the row's animation ends. It sets the layout manager's
 * delete-animating flag and reports false to the selection listener. It then deletes every call in
 * the row's group and, when slotId is 2, posts "update_dialpad_outgoing".
 */
package com.android.dialer.app.calllog;

import org.greenrobot.eventbus.EventBus;
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout;


public class DeleteAnimationEndListener implements OSSwipeMenuLayout.DeleteAnimationListener {

  public final MenuItemClickListener menuListener;

  public DeleteAnimationEndListener(MenuItemClickListener listener) {
    menuListener = listener;
  }

  @Override
  public void onAnimationEnd(int position) {
    if (menuListener.adapter.getLayoutManager() != null) {
      menuListener.adapter.getLayoutManager().setDeleteAnimating(true);
      if (menuListener.adapter.getSelectionListener() != null) {
        menuListener.adapter.getSelectionListener().onSelectionChanged(false);
      }
    }
    menuListener.adapter.deleteCalls(menuListener.callHolder.rowIds);
    if (2 == menuListener.callHolder.slotId) {
      EventBus.getDefault().post("update_dialpad_outgoing");
    }
  }
}
