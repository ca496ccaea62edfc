package unnamed;

import android.content.Context;

import com.android.dialer.callintent.CallIntentBuilder;

/** Places outgoing calls; the graph's implementation (ItemSetProvider) holds the pre-call checks. */
public interface CallPlacer {

  /** Places the call that the builder describes. */
  static void placeCall(Context context, CallIntentBuilder builder) {
    CallIntentStarter.startCall(context, builder.build());
  }
}
