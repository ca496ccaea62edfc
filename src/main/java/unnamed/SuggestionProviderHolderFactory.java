package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the SuggestionProviderHolder. */
public final class SuggestionProviderHolderFactory implements dagger.internal.Factory<SuggestionProviderHolder> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;

  public SuggestionProviderHolderFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static SuggestionProviderHolderFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider) {
    return new SuggestionProviderHolderFactory(contextProvider, backgroundExecutorProvider);
  }

  public static SuggestionProviderHolder newInstance(Context context, ListeningExecutorService backgroundExecutor) {
    return new SuggestionProviderHolder(context, backgroundExecutor);
  }

  @Override
  public SuggestionProviderHolder get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get());
  }
}
