/*
 * Passes completion and errors straight to the downstream observer, and on subscribe stores the
 * new upstream Disposable in the shared AtomicReference so holders of that reference can dispose
 * the current subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplacingObserver implements Observer3 {
   public final AtomicReference<Disposable> disposable;
   public final Observer3 downstream;

   public ReplacingObserver(AtomicReference<Disposable> disposable, Observer3 downstream) {
      this.disposable = disposable;
      this.downstream = downstream;
   }

   @Override
   public void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public void onError(Throwable error) {
      this.downstream.onError(error);
   }

   @Override
   public void onSubscribe(Disposable upstream) {
      // Swaps in the new upstream without disposing the previous one.
      DisposableHelper.replace(this.disposable, upstream);
   }
}
