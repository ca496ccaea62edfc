package com.android.dialer.app.calllog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.QuickContactBadge;

/** The contact photo of a list row (the SIM board's call ranking): a QuickContactBadge. */
public class DialerQuickContactBadge extends QuickContactBadge {

  public DialerQuickContactBadge(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
