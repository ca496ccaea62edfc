package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.duo.Duo;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the contacts call-log source. */
public final class ContactsSourceFactory implements dagger.internal.Factory<ContactsSource> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<MarkDirtyObserver> markDirtyObserverProvider;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<ContactSyncConfig> syncConfigProvider;
  private final javax.inject.Provider<Duo> duoProvider;

  public ContactsSourceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<MarkDirtyObserver> markDirtyObserverProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ContactSyncConfig> syncConfigProvider, javax.inject.Provider<Duo> duoProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.markDirtyObserverProvider = markDirtyObserverProvider;
    this.preferencesProvider = preferencesProvider;
    this.syncConfigProvider = syncConfigProvider;
    this.duoProvider = duoProvider;
  }

  public static ContactsSourceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<MarkDirtyObserver> markDirtyObserverProvider, javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<ContactSyncConfig> syncConfigProvider, javax.inject.Provider<Duo> duoProvider) {
    return new ContactsSourceFactory(contextProvider, backgroundExecutorProvider, markDirtyObserverProvider, preferencesProvider, syncConfigProvider, duoProvider);
  }

  public static ContactsSource newInstance(Context context, ListeningExecutorService backgroundExecutor, MarkDirtyObserver markDirtyObserver, SharedPreferences preferences, ContactSyncConfig syncConfig, Duo duo) {
    return new ContactsSource(context, backgroundExecutor, markDirtyObserver, preferences, syncConfig, duo);
  }

  @Override
  public ContactsSource get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), markDirtyObserverProvider.get(), preferencesProvider.get(), syncConfigProvider.get(), duoProvider.get());
  }
}
