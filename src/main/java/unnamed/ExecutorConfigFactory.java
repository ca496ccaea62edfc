package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import dagger.internal.Factory;

/** Binds the single thread behind the lightweight executor. */
public final class ExecutorConfigFactory implements Factory<ExecutorService> {
  private static final ExecutorConfigFactory INSTANCE = new ExecutorConfigFactory();

  public static ExecutorConfigFactory create() {
    return INSTANCE;
  }

  public static ExecutorService newInstance() {
    return Executors.newSingleThreadExecutor();
  }

  @Override
  public ExecutorService get() {
    return newInstance();
  }
}
