package com.android.dialer.callintent;

/** Where a call was started from; the call intent carries it as an extra. */
public final class CallInitiationType {
  public enum Type {
    DIALPAD,
    REGULAR_SEARCH
  }
}
