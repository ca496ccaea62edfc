package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import dagger.internal.Factory;

/** Binds the shared background thread pool. */
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private static final ExecutorServiceFactory INSTANCE = new ExecutorServiceFactory();

  public static ExecutorServiceFactory create() {
    return INSTANCE;
  }

  public static ExecutorService newInstance() {
    return Executors.newCachedThreadPool();
  }

  @Override
  public ExecutorService get() {
    return newInstance();
  }
}
