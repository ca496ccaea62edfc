package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ExecutorBundle lookup. */
public final class ExecutorBundleFactory implements Factory<ExecutorBundle> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;

  public ExecutorBundleFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static ExecutorBundleFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    return new ExecutorBundleFactory(contextProvider, backgroundExecutorProvider, lightweightExecutorProvider);
  }

  public static ExecutorBundle newInstance(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    return new ExecutorBundle(context, backgroundExecutor, lightweightExecutor);
  }

  @Override
  public ExecutorBundle get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get());
  }
}
