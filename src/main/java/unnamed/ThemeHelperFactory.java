package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ThemeHelper. */
public final class ThemeHelperFactory implements Factory<ThemeHelper> {
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public ThemeHelperFactory(Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static ThemeHelperFactory create(Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new ThemeHelperFactory(backgroundExecutorProvider);
  }

  public static ThemeHelper newInstance(ListeningExecutorService backgroundExecutor) {
    return new ThemeHelper(backgroundExecutor);
  }

  @Override
  public ThemeHelper get() {
    return newInstance(backgroundExecutorProvider.get());
  }
}
