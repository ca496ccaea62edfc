package unnamed;

import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;

/** Binds the phone lookups in their fixed order. */
public final class PhoneLookupListFactory implements dagger.internal.Factory<ImmutableList<PhoneLookup>> {
  private final javax.inject.Provider<ExecutorBundle> executorBundleProvider;
  private final javax.inject.Provider<ConfigBundle> configBundleProvider;
  private final javax.inject.Provider<ContextLookup> contextLookupProvider;
  private final javax.inject.Provider<DisplayController> displayControllerProvider;
  private final javax.inject.Provider<LookupSource> lookupSourceProvider;

  public PhoneLookupListFactory(javax.inject.Provider<ExecutorBundle> executorBundleProvider, javax.inject.Provider<ConfigBundle> configBundleProvider, javax.inject.Provider<ContextLookup> contextLookupProvider, javax.inject.Provider<DisplayController> displayControllerProvider, javax.inject.Provider<LookupSource> lookupSourceProvider) {
    this.executorBundleProvider = executorBundleProvider;
    this.configBundleProvider = configBundleProvider;
    this.contextLookupProvider = contextLookupProvider;
    this.displayControllerProvider = displayControllerProvider;
    this.lookupSourceProvider = lookupSourceProvider;
  }

  public static PhoneLookupListFactory create(javax.inject.Provider<ExecutorBundle> executorBundleProvider, javax.inject.Provider<ConfigBundle> configBundleProvider, javax.inject.Provider<ContextLookup> contextLookupProvider, javax.inject.Provider<DisplayController> displayControllerProvider, javax.inject.Provider<LookupSource> lookupSourceProvider) {
    return new PhoneLookupListFactory(executorBundleProvider, configBundleProvider, contextLookupProvider, displayControllerProvider, lookupSourceProvider);
  }

  public static ImmutableList<PhoneLookup> newInstance(ExecutorBundle executorBundle, ConfigBundle configBundle, ContextLookup contextLookup, DisplayController displayController, LookupSource lookupSource) {
    return ImmutableList.of(executorBundle, configBundle, contextLookup, displayController, lookupSource);
  }

  @Override
  public ImmutableList<PhoneLookup> get() {
    return newInstance(executorBundleProvider.get(), configBundleProvider.get(), contextLookupProvider.get(), displayControllerProvider.get(), lookupSourceProvider.get());
  }
}
