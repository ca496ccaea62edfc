package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the UiPreCallCheck. */
public final class UiPreCallCheckFactory implements Factory<UiPreCallCheck> {
  private final Provider<ListeningExecutorService> uiExecutorProvider;

  public UiPreCallCheckFactory(Provider<ListeningExecutorService> uiExecutorProvider) {
    this.uiExecutorProvider = uiExecutorProvider;
  }

  public static UiPreCallCheckFactory create(Provider<ListeningExecutorService> uiExecutorProvider) {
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
