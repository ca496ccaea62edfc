package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the UiPreCallCheck. */
public final class UiPreCallCheckFactory implements dagger.internal.Factory<UiPreCallCheck> {
  private final javax.inject.Provider<ListeningExecutorService> uiExecutorProvider;

  public UiPreCallCheckFactory(javax.inject.Provider<ListeningExecutorService> uiExecutorProvider) {
    this.uiExecutorProvider = uiExecutorProvider;
  }

  public static UiPreCallCheckFactory create(javax.inject.Provider<ListeningExecutorService> uiExecutorProvider) {
    return new UiPreCallCheckFactory(uiExecutorProvider);
  }

  public static UiPreCallCheck newInstance(ListeningExecutorService uiExecutor) {
    return new UiPreCallCheck(uiExecutor);
  }

  @Override
  public UiPreCallCheck get() {
    return newInstance(uiExecutorProvider.get());
  }
}
