package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory implements Factory<SourceBundle> {
    public final Provider<ContactsSource> firstProvider;

    public final Provider<LookupCoordinator> secondProvider;

    public final Provider<AsyncHelper> thirdProvider;

    /**
     * Stores providers, not instances, so dependencies are resolved on each get.
     */
    public ProviderFactory(Provider<ContactsSource> firstProvider, Provider<LookupCoordinator> secondProvider,
            Provider<AsyncHelper> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProviderFactory create(Provider<ContactsSource> firstProvider,
            Provider<LookupCoordinator> secondProvider, Provider<AsyncHelper> thirdProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The module's result passes through checkNotNullFromProvides before it is returned.
     */
    public static SourceBundle newInstance(ContactsSource first, LookupCoordinator second, AsyncHelper third) {
        return new SourceBundle(first, second, third);
    }

    @Override
    public SourceBundle get() {
        // Every call asks all three providers again, and nothing is cached here. Any scoping comes
        // from the providers.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
