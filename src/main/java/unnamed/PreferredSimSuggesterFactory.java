package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the PreferredSimSuggesterImpl. */
public final class PreferredSimSuggesterFactory implements dagger.internal.Factory<PreferredSimSuggesterImpl> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public PreferredSimSuggesterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static PreferredSimSuggesterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new PreferredSimSuggesterFactory(contextProvider, backgroundExecutorProvider);
  }

  public static PreferredSimSuggesterImpl newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new PreferredSimSuggesterImpl(context, backgroundExecutor);
  }

  @Override
  public PreferredSimSuggesterImpl get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
