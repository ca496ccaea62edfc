/*
 * Pairs a StateModule with a factory that yields an integer-valued PhoneMetadataCache.
 */
package unnamed;

public final class IntStateHolder implements StateHolder {
  public final StateModule module;
  public final Factory<PhoneMetadataCache<Integer>> valueProvider;

  public IntStateHolder(
      StateModule module, Factory<PhoneMetadataCache<Integer>> valueProvider) {
    this.module = module;
    this.valueProvider = valueProvider;
  }

  /**
   * Builds an ExecutorFactory from the CPU dispatcher, the background executor and the
   * country-code cache, then delegates to the main constructor.
   */
  public IntStateHolder(StateModule module, CpuDispatcher cpu, BackgroundExecutor bgExecutor) {
    this(
        module,
        new ExecutorFactory(cpu, bgExecutor, PhoneMetadataCache.forCountryCode()));
  }
}
