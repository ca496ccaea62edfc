package unnamed;

import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the refresh state store. */
public final class SharedStateStoreFactory implements Factory<SharedStateStore> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public SharedStateStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static SharedStateStoreFactory create(Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
