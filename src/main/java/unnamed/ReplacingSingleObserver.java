/*
 * Passes success, error and completion straight to the downstream observer. Each new subscription
 * is placed in a shared upstream reference, so disposing through that reference reaches whichever
 * source is current.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards results to the downstream observer and stores the upstream subscription in a shared reference.
 */
public final class ReplacingSingleObserver<R> implements MaybeObserver<R> {

    public final AtomicReference<Disposable> upstream;
    public final MaybeObserver<? super R> downstream;

    public ReplacingSingleObserver(AtomicReference<Disposable> upstream, MaybeObserver<? super R> downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.replace swaps in the new disposable without disposing the previous one.
        // If the reference already holds the disposed marker, the new one is disposed instead.
        DisposableHelper.replace(upstream, d);
    }

    @Override
    public void onSuccess(R r) {
        downstream.onSuccess(r);
    }
}
