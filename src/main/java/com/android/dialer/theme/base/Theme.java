package com.android.dialer.theme.base;

import android.content.Context;


/** The dialer theme served by AppSubcomponent.getTheme(). */
public final class Theme {
  public final Context context;

  public Theme(Context context) {
    this.context = context;
  }
}
