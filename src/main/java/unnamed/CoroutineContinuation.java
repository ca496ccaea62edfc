/*
 * Callback for a suspended computation: getContext supplies its coroutine context and resumeWith
 * delivers the result as an Object.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineContinuation<T> {
   @NotNull
   CoroutineContext getContext();

   void resumeWith(@NotNull Object result);
}
