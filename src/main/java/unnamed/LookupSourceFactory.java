package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the LookupSource lookup. */
public final class LookupSourceFactory implements Factory<LookupSource> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public LookupSourceFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static LookupSourceFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
