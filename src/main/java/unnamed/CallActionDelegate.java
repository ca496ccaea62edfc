package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.incallui.call.DialerCall;

/**
 * Per-call hooks for a call action; the ListenableFuture returned by disconnectCallAsync carries no value.
 */
public interface CallActionDelegate {

    void onCallUpdated(@NonNull DialerCall call);

    ListenableFuture<Void> disconnectCallAsync(@NonNull DialerCall call);

    boolean isAvailable(@NonNull Context context);
}
