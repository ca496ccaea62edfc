/*
 * Callback contract for a single-result source: subscription, one success, or an error.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface SingleObserver<T> {
    void onSubscribe(@NonNull Disposable disposable);

    void onSuccess(@NonNull T t);

    void onError(@NonNull Throwable throwable);
}
