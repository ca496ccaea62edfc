package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Passes lifecycle events on to every tracked request.
 */
public final class RequestTracker implements CallStateListener {
    /**
     * Keys are weak, so a request no longer referenced elsewhere drops out without untrack.
     */
    public final Set<ResourceTarget<?>> trackedRequests = Collections.newSetFromMap(
            new WeakHashMap<ResourceTarget<?>, Boolean>());

    /**
     * Stops any tracked requests.
     */
    @Override
    public void onStop() {
        for (ResourceTarget<?> request : CollectionUtils.snapshot(trackedRequests)) {
            request.onStop();
        }
    }

    /**
     * Removes all tracked requests.
     */
    public void clear() {
        trackedRequests.clear();
    }

    /**
     * Returns the tracked requests as a list.
     */
    @NonNull
    public List<ResourceTarget<?>> getRequests() {
        return CollectionUtils.snapshot(trackedRequests);
    }

    /**
     * Destroys any tracked requests.
     */
    @Override
    public void onDestroy() {
        for (ResourceTarget<?> request : CollectionUtils.snapshot(trackedRequests)) {
            request.onDestroy();
        }
    }

    /**
     * Starts tracking the given request.
     */
    public void track(@NonNull ResourceTarget<?> request) {
        // Set semantics: tracking the same request twice keeps one entry.
        trackedRequests.add(request);
    }

    /**
     * Stops tracking the given request.
     */
    public void untrack(@NonNull ResourceTarget<?> request) {
        trackedRequests.remove(request);
    }

    /**
     * Starts any tracked requests.
     */
    @Override
    public void onStart() {
        for (ResourceTarget<?> request : CollectionUtils.snapshot(trackedRequests)) {
            request.onStart();
        }
    }
}
