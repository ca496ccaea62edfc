/*
 * Dagger factory for SourceBundle. It keeps three providers, and on each get it asks every
 * provider for a value and passes the three values to the SourceBundle constructor through
 * newInstance. Nothing is cached here, so each get builds a new SourceBundle; whether the parts
 * are shared depends on the providers given to create.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProviderFactory implements Factory<SourceBundle> {
    public final Provider<ContactsSource> contactsSourceProvider;

    public final Provider<LookupCoordinator> lookupCoordinatorProvider;

    public final Provider<AsyncHelper> asyncHelperProvider;

    public ProviderFactory(Provider<ContactsSource> contactsSourceProvider, Provider<LookupCoordinator> lookupCoordinatorProvider,
            Provider<AsyncHelper> asyncHelperProvider) {
        this.contactsSourceProvider = contactsSourceProvider;
        this.lookupCoordinatorProvider = lookupCoordinatorProvider;
        this.asyncHelperProvider = asyncHelperProvider;
    }

    public static ProviderFactory create(Provider<ContactsSource> contactsSourceProvider,
            Provider<LookupCoordinator> lookupCoordinatorProvider, Provider<AsyncHelper> asyncHelperProvider) {
        return new ProviderFactory(contactsSourceProvider, lookupCoordinatorProvider, asyncHelperProvider);
    }

    public static SourceBundle newInstance(ContactsSource contactsSource, LookupCoordinator lookupCoordinator, AsyncHelper asyncHelper) {
        return new SourceBundle(contactsSource, lookupCoordinator, asyncHelper);
    }

    @Override
    public SourceBundle get() {
        // The providers are queried in constructor argument order: contacts source, lookup
        // coordinator, then async helper.
        return newInstance(this.contactsSourceProvider.get(), this.lookupCoordinatorProvider.get(), this.asyncHelperProvider.get());
    }
}
