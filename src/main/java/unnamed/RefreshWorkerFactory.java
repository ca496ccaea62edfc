package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.android.dialer.metrics.FutureTimer;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the annotated call-log refresh worker. */
public final class RefreshWorkerFactory implements dagger.internal.Factory<RefreshAnnotatedCallLogWorker> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<SourceBundle> sourcesProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<ThemeHelper> themeHelperProvider;
  private final javax.inject.Provider<FutureTimer> futureTimerProvider;
  private final javax.inject.Provider<SharedStateStore> stateStoreProvider;
  private final javax.inject.Provider<ContactsHelper> contactsHelperProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;

  public RefreshWorkerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceBundle> sourcesProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ThemeHelper> themeHelperProvider, javax.inject.Provider<FutureTimer> futureTimerProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider, javax.inject.Provider<ContactsHelper> contactsHelperProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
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

  public static RefreshWorkerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceBundle> sourcesProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ThemeHelper> themeHelperProvider, javax.inject.Provider<FutureTimer> futureTimerProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider, javax.inject.Provider<ContactsHelper> contactsHelperProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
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
