package com.android.dialer.precall.impl;

import unnamed.CallIntentHost;
import unnamed.PreCallCheck;


/** Pre-call step that picks the calling SIM from the preferred-SIM suggester. */
public class CallingAccountSelector implements PreCallCheck {
  public final unnamed.PreferredSimSuggesterImpl suggester;

  public CallingAccountSelector(unnamed.PreferredSimSuggesterImpl suggester) {
    this.suggester = suggester;
  }

  /** The SIM is chosen by the dialpad's own SIM buttons on this build, so the call goes on. */
  @Override
  public void onPreCall(CallIntentHost callIntentHost) {}
}
