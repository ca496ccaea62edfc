/*
 * A base dispatcher that names itself by identity. It compares itself with the dispatcher from
 * CoroutineDispatchers.getDefaultScope and with that dispatcher's immediate variant, and toString
 * falls back to the class name and a hex address. limitedParallelism checks its argument and
 * returns this same dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MainCoroutineDispatcher extends CoroutineDispatcher {
  @NotNull
  public abstract MainCoroutineDispatcher getImmediate();

  @InternalCoroutinesApi
  @Nullable
  public final String toDebugName() {
    MainCoroutineDispatcher main = CoroutineDispatchers.getDefaultScope();
    if (this == main) {
      return "Dispatchers.Main";
    }

    MainCoroutineDispatcher immediate = null;
    try {
      // If no immediate variant is supported, immediate stays null. Then only the main dispatcher
      // itself gets a name.
      immediate = main.getImmediate();
    } catch (UnsupportedOperationException unused) {
      // Immediate is not supported
    }

    return this == immediate ? "Dispatchers.Main.immediate" : null;
  }

  @Override
  @NotNull
  public CoroutineDispatcher limitedParallelism(int parallelism) {
    ParallelismChecker.checkParallelism(parallelism);
    return this;
  }

  @Override
  @NotNull
  public String toString() {
    String debugName = toDebugName();
    // Without a debug name, the result is the simple class name, then '@', then the hex address.
    return debugName != null
        ? debugName
        : ObjectNames.getClassSimpleName(this) + '@' + ObjectNames.getHexAddress(this);
  }

  public MainCoroutineDispatcher() {
  }
}
