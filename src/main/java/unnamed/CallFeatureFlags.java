package unnamed;

import android.provider.CallLog.Calls;

/** Call log feature bits not named by the callers' code. */
public final class CallFeatureFlags {
  private CallFeatureFlags() {}

  public static final int assistedDialed = Calls.FEATURES_ASSISTED_DIALING_USED;
}
