package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutorService;

/** Binds the lightweight (serial) listening executor. */
public final class LightweightExecutorFactory implements dagger.internal.Factory<ListeningExecutorService> {
  private final javax.inject.Provider<ExecutorService> executorServiceProvider;

  public LightweightExecutorFactory(javax.inject.Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static LightweightExecutorFactory create(javax.inject.Provider<ExecutorService> executorServiceProvider) {
    return new LightweightExecutorFactory(executorServiceProvider);
  }

  public static ListeningExecutorService newInstance(ExecutorService executorService) {
    return MoreExecutors.listeningDecorator(executorService);
  }

  @Override
  public ListeningExecutorService get() {
    return newInstance(executorServiceProvider.get());
  }
}
