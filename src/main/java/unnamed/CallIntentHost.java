/*
 * Host contract for building a call intent. It supplies the activity, a completion listener called
 * on the main thread and a CallIntentBuilder, and runs the work. It can also attach separate
 * success and failure callbacks to a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.android.dialer.callintent.CallIntentBuilder;

public interface CallIntentHost {

    public interface Listener {
        @MainThread
        void onComplete();
    }

    @NonNull
    Activity getActivity();

    @MainThread
    @NonNull
    Listener getListener();

    @NonNull
    CallIntentBuilder getBuilder();

    void run();

    <OutputT> void addCallback(ListenableFuture<OutputT> future, FutureCallback<OutputT> successCallback, FutureCallback<Throwable> failureCallback);
}
