/*
 * Subscribe function behind map: on subscribe it hands the upstream source a MapPackage observer,
 * which applies the function to each value and forwards the result, while errors and completion
 * pass through unchanged.
 */
package com.transsion.common.rxandroid;

public class ObservableMap<T, R> implements ApiObservableOnSubscribe<R> {

    private ApiObservableOnSubscribe<T> subscribe;
    private ApiObserver<? super R> observer;
    private ApiFunction<? super T, ? extends R> function;

    public ObservableMap(ApiObservableOnSubscribe<T> source, ApiFunction<? super T, ? extends R> function) {
        this.subscribe = source;
        this.function = function;
    }


    @Override
    public void subscribe(ApiObserver<R> observer) {
        // Overwritten by each subscribe; forwarding uses the observer handed to MapPackage
        // instead.
        this.observer = observer;
        this.subscribe.subscribe(new MapPackage<>(observer, this.subscribe, function));
    }

    public class MapPackage<T> implements ApiObserver<T> {

        private ApiObserver<? super R> observer;
        private ApiObservableOnSubscribe<T> subscribe;
        private ApiFunction<? super T, ? extends R> function;

        public MapPackage(ApiObserver<? super R> observer, ApiObservableOnSubscribe<T> subscribe,
                          ApiFunction<? super T, ? extends R> function) {
            this.observer = observer;
            this.subscribe = subscribe;
            this.function = function;
        }

        @Override
        public void onNext(T value) {
            // Runs on whichever thread delivers onNext; an exception thrown by function is not
            // caught here and propagates to the caller of onNext.
            R compute = this.function.apply(value);
            this.observer.onNext(compute);

        }

        @Override
        public void onError(Throwable t) {
            this.observer.onError(t);
        }

        @Override
        public void onComplete() {
            this.observer.onComplete();
        }
    }
}
