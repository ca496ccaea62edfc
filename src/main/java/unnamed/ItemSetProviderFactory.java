package unnamed;

import com.google.common.collect.ImmutableList;

/** Builds the ItemSetProvider (served as the CallPlacer). */
public final class ItemSetProviderFactory implements dagger.internal.Factory<ItemSetProvider> {
  private final javax.inject.Provider<ImmutableList<PreCallCheck>> checksProvider;

  public ItemSetProviderFactory(javax.inject.Provider<ImmutableList<PreCallCheck>> checksProvider) {
    this.checksProvider = checksProvider;
  }

  public static ItemSetProviderFactory create(javax.inject.Provider<ImmutableList<PreCallCheck>> checksProvider) {
    return new ItemSetProviderFactory(checksProvider);
  }

  public static ItemSetProvider newInstance(ImmutableList<PreCallCheck> checks) {
    return new ItemSetProvider(checks);
  }

  @Override
  public ItemSetProvider get() {
    return newInstance(checksProvider.get());
  }
}
