/*
 * A Dagger factory that supplies a ListeningExecutorService by wrapping the ExecutorService from
 * the injected provider with Guava's MoreExecutors.listeningDecorator. The static provider method
 * lets the same wrapping be done without a factory instance.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;

import java.util.concurrent.ExecutorService;

@DaggerGenerated
public final class ListeningExecutorFactory implements Factory<ListeningExecutorService> {
    public final Provider<ExecutorService> executorServiceProvider;

    public ListeningExecutorFactory(Provider<ExecutorService> executorServiceProvider) {
        this.executorServiceProvider = executorServiceProvider;
    }

    public static ListeningExecutorFactory create(Provider<ExecutorService> executorServiceProvider) {
        return new ListeningExecutorFactory(executorServiceProvider);
    }

    public static ListeningExecutorService provideListeningExecutor(ExecutorService executorService) {
        return MoreExecutors.listeningDecorator(executorService);
    }

    @Override
    public ListeningExecutorService get() {
        // Each call asks the provider again and wraps the result in a new decorator; whether the
        // underlying executor is shared depends on the provider.
        return provideListeningExecutor(executorServiceProvider.get());
    }
}
