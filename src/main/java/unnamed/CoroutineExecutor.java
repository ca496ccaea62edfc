/*
 * Adapts a coroutine dispatcher to the Executor interface. A command is handed to the dispatcher
 * only when it reports that dispatch is needed for an empty context; otherwise the command runs at
 * once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmField;

import kotlinx.coroutines.CoroutineDispatcher;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExecutor implements Executor {
  /**
   * Must be assigned before execute or toString is called.
   */
  @JvmField
  @NotNull
  public CoroutineDispatcher dispatcher;

  @Override
  public void execute(@NotNull Runnable command) {
    CoroutineDispatcher coroutineDispatcher = this.dispatcher;
    EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
    if (coroutineDispatcher.isDispatchNeeded(emptyCoroutineContext)) {
      this.dispatcher.dispatch(emptyCoroutineContext, command);
    } else {
      command.run();
    } 
  }

  @Override
  @NotNull
  public String toString() {
    return this.dispatcher.toString();
  }
}
