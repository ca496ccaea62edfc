/*
 * A single shared coroutine scope whose context is empty. It therefore carries no job or
 * dispatcher of its own, and there is nothing that cancels it as a unit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.DelicateCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@DelicateCoroutinesApi
public final class GlobalCoroutineScope implements CoroutineScope2 {
    @NotNull
    public static final GlobalCoroutineScope INSTANCE = new GlobalCoroutineScope();

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
