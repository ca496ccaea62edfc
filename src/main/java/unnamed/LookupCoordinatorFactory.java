package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds the LookupCoordinator. */
public final class LookupCoordinatorFactory implements dagger.internal.Factory<LookupCoordinator> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<CallComponent2> lookupsProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;
  private final javax.inject.Provider<SuggestionProviderHolder> suggestionHolderProvider;

  public LookupCoordinatorFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CallComponent2> lookupsProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider, javax.inject.Provider<SuggestionProviderHolder> suggestionHolderProvider) {
    this.contextProvider = contextProvider;
    this.lookupsProvider = lookupsProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.suggestionHolderProvider = suggestionHolderProvider;
  }

  public static LookupCoordinatorFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CallComponent2> lookupsProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider, javax.inject.Provider<SuggestionProviderHolder> suggestionHolderProvider) {
    return new LookupCoordinatorFactory(contextProvider, lookupsProvider, backgroundExecutorProvider, lightweightExecutorProvider, suggestionHolderProvider);
  }

  public static LookupCoordinator newInstance(Context context, CallComponent2 lookups, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, SuggestionProviderHolder suggestionHolder) {
    return new LookupCoordinator(context, lookups, backgroundExecutor, lightweightExecutor, suggestionHolder);
  }

  @Override
  public LookupCoordinator get() {
    return newInstance(contextProvider.get(), lookupsProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get(), suggestionHolderProvider.get());
  }
}
