package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ContactsHelper. */
public final class ContactsHelperFactory implements dagger.internal.Factory<ContactsHelper> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<SharedStateStore> stateStoreProvider;

  public ContactsHelperFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  public static ContactsHelperFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider) {
    return new ContactsHelperFactory(contextProvider, backgroundExecutorProvider, stateStoreProvider);
  }

  public static ContactsHelper newInstance(Context context, ListeningExecutorService backgroundExecutor, SharedStateStore stateStore) {
    return new ContactsHelper(context, backgroundExecutor, stateStore);
  }

  @Override
  public ContactsHelper get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), stateStoreProvider.get());
  }
}
