package com.android.dialer.binary.common;

import com.android.dialer.binary.aosp.DialerAospComponent;

import unnamed.ContextModule;

/**
 * DialerApplication with the component AospDialerApplication builds, for tests until
 * AospDialerApplication (waiting on PhoneCallDetailsHelper) can stand in the manifest.
 */
public class TestDialerApplication extends DialerApplication {
  @Override
  public Object createComponent() {
    return DialerAospComponent.builder().contextModule(new ContextModule(this)).build();
  }
}
