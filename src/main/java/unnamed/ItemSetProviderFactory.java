package unnamed;

import com.google.common.collect.ImmutableList;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the ItemSetProvider (served as the CallPlacer). */
public final class ItemSetProviderFactory implements Factory<ItemSetProvider> {
  private final Provider<ImmutableList<PreCallCheck>> checksProvider;

  public ItemSetProviderFactory(Provider<ImmutableList<PreCallCheck>> checksProvider) {
    this.checksProvider = checksProvider;
  }

  public static ItemSetProviderFactory create(Provider<ImmutableList<PreCallCheck>> checksProvider) {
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
