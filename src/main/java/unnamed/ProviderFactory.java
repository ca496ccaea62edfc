package unnamed;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory implements Provider {
    public final Provider<FirstDependency> firstProvider;

    public final Provider<SecondDependency> secondProvider;

    public final Provider<ThirdDependency> thirdProvider;

    /**
     * Stores providers, not instances, so dependencies are resolved on each get.
     */
    public ProviderFactory(Provider<FirstDependency> firstProvider, Provider<SecondDependency> secondProvider,
            Provider<ThirdDependency> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProviderFactory create(Provider<FirstDependency> firstProvider,
            Provider<SecondDependency> secondProvider, Provider<ThirdDependency> thirdProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The module's result passes through checkNotNullFromProvides before it is returned.
     */
    public static ProvidedValue newInstance(FirstDependency first, SecondDependency second, ThirdDependency third) {
        return Preconditions2.checkNotNullFromProvides(ProviderModule.provideValue(first, second, third));
    }

    @Override
    public ProvidedValue get() {
        // Every call asks all three providers again, and nothing is cached here. Any scoping comes
        // from the providers.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
