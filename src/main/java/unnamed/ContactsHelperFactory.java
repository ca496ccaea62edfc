package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ContactsHelper. */
public final class ContactsHelperFactory implements Factory<ContactsHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<SharedStateStore> stateStoreProvider;

  public ContactsHelperFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<SharedStateStore> stateStoreProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  public static ContactsHelperFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<SharedStateStore> stateStoreProvider) {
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
