package unnamed;

import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Binds the phone lookups in their fixed order. */
public final class PhoneLookupListFactory implements Factory<ImmutableList<PhoneLookup>> {
  private final Provider<ExecutorBundle> executorBundleProvider;
  private final Provider<ConfigBundle> configBundleProvider;
  private final Provider<ContextLookup> contextLookupProvider;
  private final Provider<DisplayController> displayControllerProvider;
  private final Provider<LookupSource> lookupSourceProvider;

  public PhoneLookupListFactory(Provider<ExecutorBundle> executorBundleProvider, Provider<ConfigBundle> configBundleProvider, Provider<ContextLookup> contextLookupProvider, Provider<DisplayController> displayControllerProvider, Provider<LookupSource> lookupSourceProvider) {
    this.executorBundleProvider = executorBundleProvider;
    this.configBundleProvider = configBundleProvider;
    this.contextLookupProvider = contextLookupProvider;
    this.displayControllerProvider = displayControllerProvider;
    this.lookupSourceProvider = lookupSourceProvider;
  }

  public static PhoneLookupListFactory create(Provider<ExecutorBundle> executorBundleProvider, Provider<ConfigBundle> configBundleProvider, Provider<ContextLookup> contextLookupProvider, Provider<DisplayController> displayControllerProvider, Provider<LookupSource> lookupSourceProvider) {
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
