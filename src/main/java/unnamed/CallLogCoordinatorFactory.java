package unnamed;

import android.content.SharedPreferences;
import com.android.dialer.calllog.CallLogCoordinator;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the CallLogCoordinator. */
public final class CallLogCoordinatorFactory implements Factory<CallLogCoordinator> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider;

  public CallLogCoordinatorFactory(Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.refreshWorkerProvider = refreshWorkerProvider;
  }

  public static CallLogCoordinatorFactory create(Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<RefreshAnnotatedCallLogWorker> refreshWorkerProvider) {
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
