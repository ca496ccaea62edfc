package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.android.dialer.metrics.FutureTimer;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the annotated call-log refresh worker. */
public final class RefreshWorkerFactory implements Factory<RefreshAnnotatedCallLogWorker> {
  private final Provider<Context> contextProvider;
  private final Provider<SourceBundle> sourcesProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ThemeHelper> themeHelperProvider;
  private final Provider<FutureTimer> futureTimerProvider;
  private final Provider<SharedStateStore> stateStoreProvider;
  private final Provider<ContactsHelper> contactsHelperProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;

  public RefreshWorkerFactory(Provider<Context> contextProvider, Provider<SourceBundle> sourcesProvider, Provider<SharedPreferences> preferencesProvider, Provider<ThemeHelper> themeHelperProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ContactsHelper> contactsHelperProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.sourcesProvider = sourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.futureTimerProvider = futureTimerProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.contactsHelperProvider = contactsHelperProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static RefreshWorkerFactory create(Provider<Context> contextProvider, Provider<SourceBundle> sourcesProvider, Provider<SharedPreferences> preferencesProvider, Provider<ThemeHelper> themeHelperProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ContactsHelper> contactsHelperProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    return new RefreshWorkerFactory(contextProvider, sourcesProvider, preferencesProvider, themeHelperProvider, futureTimerProvider, stateStoreProvider, contactsHelperProvider, backgroundExecutorProvider, lightweightExecutorProvider);
  }

  public static RefreshAnnotatedCallLogWorker newInstance(Context context, SourceBundle sources, SharedPreferences preferences, ThemeHelper themeHelper, FutureTimer futureTimer, SharedStateStore stateStore, ContactsHelper contactsHelper, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    return new RefreshAnnotatedCallLogWorker(context, sources, preferences, themeHelper, futureTimer, stateStore, contactsHelper, backgroundExecutor, lightweightExecutor);
  }

  @Override
  public RefreshAnnotatedCallLogWorker get() {
    return newInstance(contextProvider.get(), sourcesProvider.get(), preferencesProvider.get(), themeHelperProvider.get(), futureTimerProvider.get(), stateStoreProvider.get(), contactsHelperProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get());
  }
}
