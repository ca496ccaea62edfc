package unnamed;

import android.content.SharedPreferences;
import com.android.dialer.calllog.CallLogCoordinator;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the CallLogCoordinator. */
public final class CallLogCoordinatorFactory implements dagger.internal.Factory<CallLogCoordinator> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider;

  public CallLogCoordinatorFactory(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.refreshWorkerProvider = refreshWorkerProvider;
  }

  public static CallLogCoordinatorFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider) {
    return new CallLogCoordinatorFactory(preferencesProvider, backgroundExecutorProvider, refreshWorkerProvider);
  }

  public static CallLogCoordinator newInstance(SharedPreferences preferences, ListeningExecutorService backgroundExecutor, RefreshAnnotatedCallLogWorker refreshWorker) {
    return new CallLogCoordinator(preferences, backgroundExecutor, refreshWorker);
  }

  @Override
  public CallLogCoordinator get() {
    return newInstance(preferencesProvider.get(), backgroundExecutorProvider.get(), refreshWorkerProvider.get());
  }
}
