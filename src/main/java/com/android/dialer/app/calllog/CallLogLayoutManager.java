package com.android.dialer.app.calllog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The call log list's layout manager. While a row's swipe-delete animation runs, rows are not
 * rebound (CallLogAdapter.bindRow asks isAnimating, which is false only then).
 */
public class CallLogLayoutManager extends LinearLayoutManager {
  private boolean bindAllowed = true;

  public CallLogLayoutManager(Context context) {
    super(context);
  }

  /** False from the tap on a row's delete item until its animation has ended. */
  public boolean isAnimating() {
    return bindAllowed;
  }

  public void setDeleteAnimating(boolean bindAllowed) {
    this.bindAllowed = bindAllowed;
  }
}
