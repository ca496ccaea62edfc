package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract {@link Observer2} that holds on to the upstream's Disposable instance and allows it
 * to be disposed.
 *
 * @param <T> the received value type
 */
public abstract class DisposableObserverBase<T> implements Observer2<T>, Disposable {

  /** The active subscription. */
  public final AtomicReference<Disposable> upstream = new AtomicReference<>();

  /**
   * Called once the subscription has been set on this observer; override this to perform
   * initialization.
   */
  public void onStart() {
    // default is no-op
  }

  @Override
  public final void onSubscribe(@NonNull Disposable d) {
    // onStart runs only when setOnce accepts this Disposable.
    if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
      onStart();
    }
  }

  @Override
  public final boolean isDisposed() {
    // True once dispose has run, even if that happened before onSubscribe.
    return upstream.get() == DisposableHelper.DISPOSED;
  }

  @Override
  public final void dispose() {
    // Atomic, so repeated or concurrent calls dispose the upstream at most once.
    DisposableHelper.dispose(upstream);
  }
}
