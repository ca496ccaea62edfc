package unnamed;

import android.content.Context;
import com.android.dialer.calllog.CallLogCoordinator;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the ContactsWorker. */
public final class ContactsWorkerFactory implements dagger.internal.Factory<ContactsWorker> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<SourceBundle> sourcesProvider;
  private final javax.inject.Provider<CallLogCoordinator> coordinatorProvider;
  private final javax.inject.Provider<ListeningExecutorService> uiExecutorProvider;
  private final javax.inject.Provider<SharedStateStore> stateStoreProvider;

  public ContactsWorkerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceBundle> sourcesProvider, javax.inject.Provider<CallLogCoordinator> coordinatorProvider, javax.inject.Provider<ListeningExecutorService> uiExecutorProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider) {
    this.contextProvider = contextProvider;
    this.sourcesProvider = sourcesProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  public static ContactsWorkerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SourceBundle> sourcesProvider, javax.inject.Provider<CallLogCoordinator> coordinatorProvider, javax.inject.Provider<ListeningExecutorService> uiExecutorProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider) {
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
