package com.android.dialer.callintent;

/** Where a call was started from; the call intent carries it as an extra. */
public enum CallInitiationType$Type {
  DIALPAD,
  REGULAR_SEARCH
}
