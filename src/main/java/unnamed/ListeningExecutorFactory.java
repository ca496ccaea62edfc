package unnamed;

import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

import java.util.concurrent.ExecutorService;

@DaggerGenerated
public final class ListeningExecutorFactory implements Provider<s> {
    public final Provider<ExecutorService> executorServiceProvider;

    public ListeningExecutorFactory(Provider<ExecutorService> executorServiceProvider) {
        this.executorServiceProvider = executorServiceProvider;
    }

    public static ListeningExecutorFactory create(Provider<ExecutorService> executorServiceProvider) {
        return new ListeningExecutorFactory(executorServiceProvider);
    }

    public static s provideListeningExecutor(ExecutorService executorService) {
        return Preconditions2.checkNotNull(ExecutorModule.provideListeningExecutor(executorService));
    }

    @Override
    public s get() {
        return provideListeningExecutor(executorServiceProvider.get());
    }
}
