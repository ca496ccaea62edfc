package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Receives events from inner queued subscribers.
 *
 * @param <T> the element type
 */
public interface InnerSubscriberListener<T> {
    /**
     * Every callback except onDrain identifies which inner subscriber raised it.
     */
    void onSubscribe(InnerQueuedSubscriber<T> inner);

    void onNext(InnerQueuedSubscriber<T> inner, T value);

    void onError(InnerQueuedSubscriber<T> inner, Throwable e);

    void onDrain();
}
