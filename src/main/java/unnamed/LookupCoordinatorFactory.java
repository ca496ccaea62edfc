package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the LookupCoordinator. */
public final class LookupCoordinatorFactory implements Factory<LookupCoordinator> {
  private final Provider<Context> contextProvider;
  private final Provider<PhoneLookupComponent> lookupsProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;
  private final Provider<SuggestionProviderHolder> suggestionHolderProvider;

  public LookupCoordinatorFactory(Provider<Context> contextProvider, Provider<PhoneLookupComponent> lookupsProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider, Provider<SuggestionProviderHolder> suggestionHolderProvider) {
    this.contextProvider = contextProvider;
    this.lookupsProvider = lookupsProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.suggestionHolderProvider = suggestionHolderProvider;
  }

  public static LookupCoordinatorFactory create(Provider<Context> contextProvider, Provider<PhoneLookupComponent> lookupsProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider, Provider<SuggestionProviderHolder> suggestionHolderProvider) {
    return new LookupCoordinatorFactory(contextProvider, lookupsProvider, backgroundExecutorProvider, lightweightExecutorProvider, suggestionHolderProvider);
  }

  public static LookupCoordinator newInstance(Context context, PhoneLookupComponent lookups, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, SuggestionProviderHolder suggestionHolder) {
    return new LookupCoordinator(context, lookups, backgroundExecutor, lightweightExecutor, suggestionHolder);
  }

  @Override
  public LookupCoordinator get() {
    return newInstance(contextProvider.get(), lookupsProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get(), suggestionHolderProvider.get());
  }
}
