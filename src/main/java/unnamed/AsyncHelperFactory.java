package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the AsyncHelper. */
public final class AsyncHelperFactory implements Factory<AsyncHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public AsyncHelperFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static AsyncHelperFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new AsyncHelperFactory(contextProvider, backgroundExecutorProvider);
  }

  public static AsyncHelper newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new AsyncHelper(context, backgroundExecutor);
  }

  @Override
  public AsyncHelper get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
