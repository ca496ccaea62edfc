package unnamed;

import android.content.Context;
import com.android.dialer.calllog.CallLogCoordinator;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ContactsWorker. */
public final class ContactsWorkerFactory implements Factory<ContactsWorker> {
  private final Provider<Context> contextProvider;
  private final Provider<SourceBundle> sourcesProvider;
  private final Provider<CallLogCoordinator> coordinatorProvider;
  private final Provider<ListeningExecutorService> uiExecutorProvider;
  private final Provider<SharedStateStore> stateStoreProvider;

  public ContactsWorkerFactory(Provider<Context> contextProvider, Provider<SourceBundle> sourcesProvider, Provider<CallLogCoordinator> coordinatorProvider, Provider<ListeningExecutorService> uiExecutorProvider, Provider<SharedStateStore> stateStoreProvider) {
    this.contextProvider = contextProvider;
    this.sourcesProvider = sourcesProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  public static ContactsWorkerFactory create(Provider<Context> contextProvider, Provider<SourceBundle> sourcesProvider, Provider<CallLogCoordinator> coordinatorProvider, Provider<ListeningExecutorService> uiExecutorProvider, Provider<SharedStateStore> stateStoreProvider) {
    return new ContactsWorkerFactory(contextProvider, sourcesProvider, coordinatorProvider, uiExecutorProvider, stateStoreProvider);
  }

  public static ContactsWorker newInstance(Context context, SourceBundle sources, CallLogCoordinator coordinator, ListeningExecutorService uiExecutor, SharedStateStore stateStore) {
    return new ContactsWorker(context, sources, coordinator, uiExecutor, stateStore);
  }

  @Override
  public ContactsWorker get() {
    return newInstance(contextProvider.get(), sourcesProvider.get(), coordinatorProvider.get(), uiExecutorProvider.get(), stateStoreProvider.get());
  }
}
