package com.android.dialer.inject;

/** The builds of the app that a module can be installed in (see InstallIn). */
public enum DialerVariant {
  DIALER_DEMO,
  DIALER_TEST
}
