package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher implements ObserverRegistry {
    /**
     * Weakly keyed set: an observer no longer referenced elsewhere drops out without a
     * removeObserver call.
     */
    public final Set<LifecycleListener> observers =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean destroyed;
    public boolean started;

    @Override
    public void addObserver(@NonNull LifecycleListener observer) {
        // Registered before the catch-up callback runs, so the callback already sees itself in the
        // set.
        observers.add(observer);
        // Bring the new observer to the current state.
        if (destroyed) {
            observer.onDestroy();
        } else if (started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public void removeObserver(@NonNull LifecycleListener observer) {
        observers.remove(observer);
    }

    /**
     * Call when the host lifecycle is destroyed and we should call {@link
     * LifecycleListener#onDestroy()} on every object.
     */
    public void onDestroy() {
        destroyed = true;
        // Looping over the live set while a callback adds or removes an observer would throw
        // ConcurrentModificationException.
        for (LifecycleListener LifecycleListener : CollectionUtils.snapshot(observers)) {
            LifecycleListener.onDestroy();
        }
    }

    /**
     * Call when the host lifecycle is started and we should call {@link
     * LifecycleListener#onStart()} on every object.
     */
    public void onStart() {
        started = true;
        for (LifecycleListener LifecycleListener : CollectionUtils.snapshot(observers)) {
            LifecycleListener.onStart();
        }
    }

    /**
     * Call when the host lifecycle is stopped and we should call {@link
     * LifecycleListener#onStop()} on every object.
     */
    public void onStop() {
        started = false;
        for (LifecycleListener LifecycleListener : CollectionUtils.snapshot(observers)) {
            LifecycleListener.onStop();
        }
    }
}
