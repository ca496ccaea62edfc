/*
 * Dagger factory that builds a ContactSyncConfig from a Context, an int and a
 * ListeningExecutorService, each taken from its Provider. create wraps the three providers.
 * newInstance calls the constructor directly. get() asks every provider again and builds a new
 * config on each call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContactSyncConfigFactory implements Factory<ContactSyncConfig> {
    public final Provider<Context> contextProvider;
    public final Provider<ListeningExecutorService> executorProvider;
    public final Provider<Integer> intProvider;

    /**
     * Takes its parameters in the order context, int, executor, which differs from the order the
     * fields are declared in; create and newInstance use the same order.
     */
    public ContactSyncConfigFactory(Provider<Context> contextProvider, Provider<Integer> intProvider, Provider<ListeningExecutorService> executorProvider) {
        this.contextProvider = contextProvider;
        this.intProvider = intProvider;
        this.executorProvider = executorProvider;
    }

    public static ContactSyncConfigFactory create(Provider<Context> contextProvider, Provider<Integer> intProvider, Provider<ListeningExecutorService> executorProvider) {
        return new ContactSyncConfigFactory(contextProvider, intProvider, executorProvider);
    }

    public static ContactSyncConfig newInstance(Context context, int value, ListeningExecutorService executor) {
        return new ContactSyncConfig(context, value, executor);
    }

    @Override
    public ContactSyncConfig get() {
        // Unboxes the Integer, so a null from intProvider throws NullPointerException.
        return newInstance(this.contextProvider.get(), this.intProvider.get().intValue(), this.executorProvider.get());
    }
}
