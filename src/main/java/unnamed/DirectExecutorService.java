/*
 * Listening executor service that runs tasks given to execute or submit by posting them through
 * HandlerProvider.post instead of running them on the calling thread. submit wraps a Callable so
 * that its result or exception lands on a SettableFuture, which is returned at once. shutdown,
 * shutdownNow and awaitTermination throw UnsupportedOperationException, and the service never
 * reports itself as shut down or terminated.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DirectExecutorService extends AbstractListeningExecutorService {

    @Inject
    public DirectExecutorService() {
    }

    @Override
    public void execute(Runnable runnable) {
        HandlerProvider.post(runnable);
    }

    /**
     * Completes the future with the value returned by call.
     */
    public static <V> void runAndSet(SettableFuture<V> future, Callable<V> callable) {
        try {
            future.set(callable.call());
        } catch (Exception e) {
            // The exception is recorded on the future only; the posted task itself does not fail.
            future.setException(e);
        }
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        throw new UnsupportedOperationException();
    }

    @Override
    public <V> ListenableFuture<V> submit(Callable<V> callable) {
        // The future is created before posting, so the caller holds it immediately and it
        // completes later when the posted task runs.
        SettableFuture future = SettableFuture.create();
        HandlerProvider.post(() -> {
            runAndSet(future, callable);
        });
        return future;
    }
}
