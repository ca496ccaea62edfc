package unnamed;

import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the refresh state store. */
public final class SharedStateStoreFactory implements dagger.internal.Factory<SharedStateStore> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public SharedStateStoreFactory(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static SharedStateStoreFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new SharedStateStoreFactory(preferencesProvider, backgroundExecutorProvider);
  }

  public static SharedStateStore newInstance(SharedPreferences preferences, ListeningExecutorService backgroundExecutor) {
    return new SharedStateStore(preferences, backgroundExecutor);
  }

  @Override
  public SharedStateStore get() {
    return newInstance(preferencesProvider.get(), backgroundExecutorProvider.get());
  }
}
