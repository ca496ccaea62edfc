package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the PreferredSimSuggesterImpl. */
public final class PreferredSimSuggesterFactory implements Factory<PreferredSimSuggesterImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;

  public PreferredSimSuggesterFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  public static PreferredSimSuggesterFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider) {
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
