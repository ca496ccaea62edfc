package unnamed;

import com.android.incallui.call.DialerCall;

/** Receives a {@link DialerCall}. */
public interface DialerCallListener {

  /**
   * There is a single abstract method, so a lambda can implement this interface.
   */
  void onDialerCall(DialerCall call);

}
