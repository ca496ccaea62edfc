package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ThemeHelper. */
public final class ThemeHelperFactory implements dagger.internal.Factory<ThemeHelper> {
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public ThemeHelperFactory(javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static ThemeHelperFactory create(javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
