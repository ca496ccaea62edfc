/*
 * Builds coroutine scopes. createScope adds an element from df1.b when the context has none under
 * key af1.h, then wraps the context in v20. coroutineScope runs the block in an ms2 scope tied to
 * the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineScopeKt {
   @NotNull
   public static final s30 createScope(@NotNull CoroutineContext context) {
      // Without such an element a fresh one is added, so every scope made here has one.
      if (context.get(af1.h) == null) {
         context = context.plus(df1.b(null, 1, null));
      }

      return new v20(context);
   }

   @Nullable
   public static final <R> Object coroutineScope(@NotNull ez0<? super s30, ? super y20<? super R>, ? extends Object> block, @NotNull y20<? super R> continuation) {
      ms2 scope = new ms2<>(continuation.getContext(), continuation);
      Object result = ov3.c(scope, scope, block);
      // Report the suspension when the block did not finish right away
      if (result == sd1.d()) {
         // ja0.c receives the caller's continuation before the marker is passed back.
         ja0.c(continuation);
      }

      return result;
   }
}
