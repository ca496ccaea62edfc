/*
 * Dagger-generated provider that builds a new ExecutorBundle on each get(). It combines a Context
 * with two dependencies of the same executor-related type, each pulled from its own provider.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RnFactory implements DependencyProvider<ExecutorBundle> {

    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<com.google.common.util.concurrent.s> executorProvider;

    public final DependencyProvider<com.google.common.util.concurrent.s> blockingExecutorProvider;

    public RnFactory(DependencyProvider<Context> contextProvider, DependencyProvider<com.google.common.util.concurrent.s> executorProvider, DependencyProvider<com.google.common.util.concurrent.s> blockingExecutorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.blockingExecutorProvider = blockingExecutorProvider;
    }

    /**
     * Wraps the three providers without calling them, so nothing is resolved until get().
     */
    public static RnFactory create(DependencyProvider<Context> contextProvider, DependencyProvider<com.google.common.util.concurrent.s> executorProvider, DependencyProvider<com.google.common.util.concurrent.s> blockingExecutorProvider) {
        return new RnFactory(contextProvider, executorProvider, blockingExecutorProvider);
    }

    /**
     * Builds the bundle from values that are already resolved, bypassing the providers; get()
     * delegates here.
     */
    public static ExecutorBundle newInstance(Context context, com.google.common.util.concurrent.s executor, com.google.common.util.concurrent.s blockingExecutor) {
        return new ExecutorBundle(context, executor, blockingExecutor);
    }

    @Override
    public ExecutorBundle get() {
        // Each call resolves all three providers again and returns a new bundle, so no instance is
        // cached here.
        return newInstance(contextProvider.get(), executorProvider.get(), blockingExecutorProvider.get());
    }
}
