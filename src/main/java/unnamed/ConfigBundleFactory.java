package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ConfigBundle lookup. */
public final class ConfigBundleFactory implements dagger.internal.Factory<ConfigBundle> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public ConfigBundleFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static ConfigBundleFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new ConfigBundleFactory(contextProvider, backgroundExecutorProvider);
  }

  public static ConfigBundle newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new ConfigBundle(context, backgroundExecutor);
  }

  @Override
  public ConfigBundle get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
