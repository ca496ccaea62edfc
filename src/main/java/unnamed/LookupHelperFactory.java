package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the lookup query helper. */
public final class LookupHelperFactory implements Factory<LookupHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;

  public LookupHelperFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static LookupHelperFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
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
