/*
 * Declares a flow that can merge a context element into a CoroutineContext and can produce a copy
 * of itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DelicateCoroutinesApi;
import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
public interface CoroutineFlow<S> extends Flow<S> {
    @NotNull
    CoroutineContext mergeWith(@NotNull CoroutineContext.Element element);

    @NotNull
    CoroutineFlow<S> copy();
}
