/*
 * Dagger factory: get reads the three providers on each call and passes their values to
 * newInstance, which builds a fresh ExecutorManager, so the factory itself keeps no instance.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ExecutorManagerFactory implements Provider {
    public final Provider<s> backgroundExecutorProvider;
    public final Provider<Context> contextProvider;
    public final Provider<s> executorProvider;

    public ExecutorManagerFactory(Provider<Context> contextProvider, Provider<s> executorProvider, Provider<s> backgroundExecutorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    public static ExecutorManagerFactory create(Provider<Context> contextProvider, Provider<s> executorProvider, Provider<s> backgroundExecutorProvider) {
        return new ExecutorManagerFactory(contextProvider, executorProvider, backgroundExecutorProvider);
    }

    /**
     * Static entry that builds an ExecutorManager directly from values, without going through
     * providers.
     */
    public static ExecutorManager newInstance(Context context, s executor, s backgroundExecutor) {
        return new ExecutorManager(context, executor, backgroundExecutor);
    }

    @Override
    public ExecutorManager get() {
        // Whether the arguments are shared between calls depends on how each provider is scoped.
        return newInstance(this.contextProvider.get(), this.executorProvider.get(), this.backgroundExecutorProvider.get());
    }
}
