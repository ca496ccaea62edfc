package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the AsyncHelper. */
public final class AsyncHelperFactory implements dagger.internal.Factory<AsyncHelper> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public AsyncHelperFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static AsyncHelperFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
