/*
 * Forwards onNext, onError and onComplete straight to the downstream observer, but keeps the
 * subscription itself: onSubscribe stores the Disposable in the shared AtomicReference instead of
 * passing it on.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserverWrapper<T> implements Observer2<T> {
   public final Observer2<? super T> downstream;
   public final AtomicReference<Disposable> upstream;

   public ObserverWrapper(Observer2<? super T> actual, AtomicReference<Disposable> d) {
      this.downstream = actual;
      this.upstream = d;
   }

   @Override
   public void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public void onError(Throwable t) {
      this.downstream.onError(t);
   }

   @Override
   public void onNext(T value) {
      this.downstream.onNext(value);
   }

   @Override
   public void onSubscribe(Disposable d) {
      // replace swaps in the new Disposable without disposing the old one; if the reference
      // already holds the disposed marker, the new one is disposed instead.
      DisposableHelper.replace(this.upstream, d);
   }
}
