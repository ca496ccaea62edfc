/*
 * Coroutine dispatcher singleton that passes every block to Main.INSTANCE with
 * Tasks.BLOCKING_CONTEXT, ignoring the coroutine context it is given. dispatchYield differs only
 * by passing true as the final flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class HandlerDispatcher extends CoroutineDispatcher {
   @NotNull
   public static final HandlerDispatcher INSTANCE = new HandlerDispatcher();

   @Override
   public void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
      Main.INSTANCE.dispatchWithContext(block, Tasks.BLOCKING_CONTEXT, false);
   }

   @Override
   @InternalCoroutinesApi
   public void dispatchYield(@NotNull CoroutineContext context, @NotNull Runnable block) {
      Main.INSTANCE.dispatchWithContext(block, Tasks.BLOCKING_CONTEXT, true);
   }

   @Override
   @ExperimentalCoroutinesApi
   @NotNull
   public CoroutineDispatcher limitedParallelism(int parallelism) {
      ParallelismChecker.checkParallelism(parallelism);
      // A request at or above Tasks.CORE_POOL_SIZE returns this dispatcher unchanged, since it
      // asks for no real limit; a smaller value gets the base class's limited view.
      return parallelism >= Tasks.CORE_POOL_SIZE ? (CoroutineDispatcher)this : super.limitedParallelism(parallelism);
   }
}
