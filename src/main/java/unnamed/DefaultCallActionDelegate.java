package unnamed;

import android.content.Context;
import com.android.incallui.call.DialerCall;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;


/** Default SpeakEasy call action delegate (no SpeakEasy on this build). */
public final class DefaultCallActionDelegate implements CallActionDelegate {
  @Override
  public void onCallUpdated(DialerCall call) {}

  @Override
  public ListenableFuture<Void> disconnectCallAsync(DialerCall call) {
    return Futures.immediateFuture(null);
  }

  @Override
  public boolean isAvailable(Context context) {
    return false;
  }
}
