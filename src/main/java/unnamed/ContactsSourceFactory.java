package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.duo.Duo;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the contacts call-log source. */
public final class ContactsSourceFactory implements Factory<ContactsSource> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<MarkDirtyObserver> markDirtyObserverProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ContactSyncConfig> syncConfigProvider;
  private final Provider<Duo> duoProvider;

  public ContactsSourceFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<MarkDirtyObserver> markDirtyObserverProvider, Provider<SharedPreferences> preferencesProvider, Provider<ContactSyncConfig> syncConfigProvider, Provider<Duo> duoProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.markDirtyObserverProvider = markDirtyObserverProvider;
    this.preferencesProvider = preferencesProvider;
    this.syncConfigProvider = syncConfigProvider;
    this.duoProvider = duoProvider;
  }

  public static ContactsSourceFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<MarkDirtyObserver> markDirtyObserverProvider, Provider<SharedPreferences> preferencesProvider, Provider<ContactSyncConfig> syncConfigProvider, Provider<Duo> duoProvider) {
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
