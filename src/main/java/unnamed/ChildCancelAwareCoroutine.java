/*
 * Scope coroutine that ignores ChildCancelledException raised by its children and passes any other
 * child cancellation cause to cancelImpl, returning cancelImpl's result.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import org.jetbrains.annotations.NotNull;

public final class ChildCancelAwareCoroutine<T> extends ScopeCoroutine<T> {
    public ChildCancelAwareCoroutine(@NotNull CoroutineContext parentContext, @NotNull Continuation<? super T> continuation) {
        super(parentContext, continuation);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        // Returning true reports this cancellation as handled without cancelling this coroutine.
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return cancelImpl(cause);
    }
}
