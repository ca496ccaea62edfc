package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ConfigBundle lookup. */
public final class ConfigBundleFactory implements Factory<ConfigBundle> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public ConfigBundleFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static ConfigBundleFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
