/*
 * Relays a start dispatch to the listener's onStart callback, while a stop dispatch leaves the
 * listener untouched.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StartObserver implements LifecycleObserver2 {
    @Override
    public void dispatchStart(@NonNull CallStateListener listener) {
        listener.onStart();
    }

    @Override
    public void dispatchStop(@NonNull CallStateListener listener) {

    }
}
