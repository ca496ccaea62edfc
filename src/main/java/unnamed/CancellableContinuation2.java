/*
 * Declares the continuation operations a suspended call needs: resuming with a value, a
 * conditional resume, its coroutine context, and a cancellation handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public interface CancellableContinuation2<R> {
  void resume(@Nullable final Object value);

  boolean tryResume(@NotNull final Object exception, @Nullable final Object idempotent);

  @NotNull
  CoroutineContext getContext();

  void invokeOnCancellation(@NotNull final Disposable2 handler);
}
