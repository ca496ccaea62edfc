package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.incallui.call.DialerCall;

/**
 * Per-call hooks for a call action; the Future2 returned by disconnectCallAsync carries no value.
 */
public interface CallActionDelegate {

    void onCallUpdated(@NonNull DialerCall call);

    Future2<Void> disconnectCallAsync(@NonNull DialerCall call);

    boolean isAvailable(@NonNull Context context);
}
