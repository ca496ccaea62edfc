package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ExecutorBundle lookup. */
public final class ExecutorBundleFactory implements dagger.internal.Factory<ExecutorBundle> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;

  public ExecutorBundleFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static ExecutorBundleFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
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
