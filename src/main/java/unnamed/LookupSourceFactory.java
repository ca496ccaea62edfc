package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the LookupSource lookup. */
public final class LookupSourceFactory implements dagger.internal.Factory<LookupSource> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public LookupSourceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static LookupSourceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new LookupSourceFactory(contextProvider, backgroundExecutorProvider);
  }

  public static LookupSource newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new LookupSource(context, backgroundExecutor);
  }

  @Override
  public LookupSource get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
