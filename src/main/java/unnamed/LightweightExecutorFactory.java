package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Binds the lightweight (serial) listening executor. */
public final class LightweightExecutorFactory implements Factory<ListeningExecutorService> {
  private final Provider<ExecutorService> executorServiceProvider;

  public LightweightExecutorFactory(Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  public static LightweightExecutorFactory create(Provider<ExecutorService> executorServiceProvider) {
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
