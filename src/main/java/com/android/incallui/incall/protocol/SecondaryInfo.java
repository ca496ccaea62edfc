package com.android.incallui.incall.protocol;

/** The second (held or waiting) call, as the call screens' banner shows it. */
public class SecondaryInfo {

  private final boolean shouldShow;
  private final String name;

  public SecondaryInfo(boolean shouldShow, String name) {
    this.shouldShow = shouldShow;
    this.name = name;
  }

  public boolean shouldShow() {
    return shouldShow;
  }

  public String getName() {
    return name;
  }
}
