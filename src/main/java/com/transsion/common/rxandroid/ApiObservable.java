/*
 * Builds chains of callbacks: each operator wraps the previous subscribe function in a new one,
 * and nothing runs until subscribe is called on the last observable. That call travels inward
 * through the wrappers to the source, which pushes onNext and onComplete outward through wrapper
 * observers. subscribeOn moves the inward call onto a scheduler, observerOn reposts each callback
 * onto a scheduler, and map converts values on the way out.
 */
package com.transsion.common.rxandroid;

public class ApiObservable<T> {

    public static <T> ApiObservable<T> create(ApiObservableOnSubscribe<T> subscribe) {
        return new ApiObservable<>(subscribe);
    }

    public static <T> ApiObservable<T> just(T value) {
        // Emits the single value and then completes, synchronously on the subscribing thread, each
        // time subscribe is called.
        return new ApiObservable<>(observer -> {
            observer.onNext(value);
            observer.onComplete();
        });
    }

    /**
     * Emits values in array order and then onComplete; an empty array gives only onComplete.
     */
    public static <T> ApiObservable<T> just(T... values) {
        return new ApiObservable<>(observer -> {
            for (T value : values) {
                observer.onNext(value);
            }
            observer.onComplete();
        });
    }

    private final ApiObservableOnSubscribe<T> source;

    public ApiObservable(ApiObservableOnSubscribe<T> subscribe) {
        this.source = subscribe;
    }

    /**
     * The source's subscribe runs as one task on the scheduler; the observer callbacks come on
     * whatever thread the source calls them from.
     */
    public ApiObservable<T> subscribeOn(ApiScheduler scheduler) {
        return new ApiObservable<>(new SubscribeOnMap<>(this.source, scheduler));
    }

    public ApiObservable<T> observerOn(ApiScheduler scheduler) {
        // Wraps this observable rather than its source, so every callback from the upstream chain,
        // including work moved by subscribeOn, is rescheduled.
        return new ApiObservable<>(new ObserverOnMap<>(this, scheduler));
    }

    public <R> ApiObservable<R> map(ApiFunction<? super T, ? extends R> function) {
        // Each subscribe passes a MapPackage upstream, which applies function to each value before
        // forwarding it downstream.
        ObservableMap<T, R> observableMap = new ObservableMap<>(this.source, function);
        return new ApiObservable<>(observableMap);
    }

    public void subscribe(ApiObserver<T> observer) {
        this.source.subscribe(observer);
    }

    public static class SubscribeOnMap<T> implements ApiObservableOnSubscribe<T> {

        private ApiObservableOnSubscribe<T> source;
        private ApiScheduler scheduler;

        public SubscribeOnMap(ApiObservableOnSubscribe<T> subscribe, ApiScheduler scheduler) {
            this.source = subscribe;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribe(ApiObserver<T> observer) {
            this.scheduler.schedule(() -> this.source.subscribe(observer));
        }
    }

    public static class ObserverOnMap<T> implements ApiObservableOnSubscribe<T> {

        private ApiObservable<T> source;
        private ApiScheduler scheduler;

        public ObserverOnMap(ApiObservable<T> source, ApiScheduler scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribe(ApiObserver<T> observer) {
            this.source.subscribe(new ObserverMapping<>(observer, scheduler));
        }
    }

    public static class ObserverMapping<T> implements ApiObserver<T> {

        private ApiObserver<T> source;
        private ApiScheduler scheduler;

        public ObserverMapping(ApiObserver<T> observer, ApiScheduler scheduler) {
            this.source = observer;
            this.scheduler = scheduler;
        }

        @Override
        public void onNext(T value) {
            // Each callback becomes its own scheduled task, with the value captured in the lambda.
            this.scheduler.schedule(() -> source.onNext(value));
        }

        @Override
        public void onError(Throwable t) {
            this.scheduler.schedule(() -> source.onError(t));
        }

        @Override
        public void onComplete() {
            this.scheduler.schedule(() -> source.onComplete());
        }
    }
}
