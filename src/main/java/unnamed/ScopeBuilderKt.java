/*
 * Wraps the caller's continuation in a scoped coroutine and starts the block through
 * startUndispatchedOrReturn, passing the coroutine as both receiver and completion.
 */
package unnamed;

import kotlin.BuilderInference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeBuilderKt {

    /** Runs the block in a new scoped coroutine and returns its result or the suspension marker. */
    @Nullable
    public static final <R> Object buildWithInference(
            @BuilderInference @NotNull BinaryFunction<? super CoroutineScope2, ? super Continuation<? super R>, ? extends Object> block,
            @NotNull Continuation<? super R> completion) {
        ScopedCoroutine coroutine = new ScopedCoroutine<>(completion.getContext(), completion);
        Object result = Undispatched.startUndispatchedOrReturn(coroutine, coroutine, block);
        // Only the suspension marker triggers the debug probe; a direct result is returned as is.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            CoroutineProbes.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
