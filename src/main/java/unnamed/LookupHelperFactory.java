package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the lookup query helper. */
public final class LookupHelperFactory implements dagger.internal.Factory<LookupHelper> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;

  public LookupHelperFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static LookupHelperFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
    return new LookupHelperFactory(contextProvider, backgroundExecutorProvider, lightweightExecutorProvider);
  }

  public static LookupHelper newInstance(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    return new LookupHelper(context, backgroundExecutor, lightweightExecutor);
  }

  @Override
  public LookupHelper get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get());
  }
}
