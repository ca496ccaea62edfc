package com.android.dialer.logging;

/** User actions that are counted. */
public final class DialerImpression {
  private DialerImpression() {}

  public enum Type {
    IMS_VIDEO_REQUESTED_FROM_CALL_LOG,
    MAIN_OPEN_WITH_DIALPAD,
  }
}
