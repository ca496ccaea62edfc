/*
 * Registers a CancelFutureOnCancel handler, built around the future, to run when the continuation
 * is cancelled.
 */
package unnamed;

import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;

public final class FutureUtils {
    public static final void addFutureCancellation(@NotNull CancellableContinuation<?> composition,
                                                   @NotNull Future<?> future) {
      composition.invokeOnCancellation(new CancelFutureOnCancel(future));
    }

}
