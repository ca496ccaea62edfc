package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the SuggestionProviderHolder. */
public final class SuggestionProviderHolderFactory implements Factory<SuggestionProviderHolder> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public SuggestionProviderHolderFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static SuggestionProviderHolderFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
