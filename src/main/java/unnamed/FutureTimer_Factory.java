/*
 * Dagger factory that builds a FutureTimer from a Dependency clock and a ListeningExecutorService.
 * get() asks both providers for values on every call and builds a new FutureTimer each time.
 * create only wraps the providers, and newInstance builds from values directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.android.dialer.metrics.FutureTimer;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FutureTimer_Factory implements Factory<FutureTimer> {
  public final Provider<Dependency> clockProvider;

  public final Provider<ListeningExecutorService> executorProvider;

  public FutureTimer_Factory(Provider<Dependency> clockProvider,
      Provider<ListeningExecutorService> executorProvider) {
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FutureTimer get() {
    return newInstance(clockProvider.get(), executorProvider.get());
  }

  public static FutureTimer_Factory create(Provider<Dependency> clockProvider,
      Provider<ListeningExecutorService> executorProvider) {
    return new FutureTimer_Factory(clockProvider, executorProvider);
  }

  public static FutureTimer newInstance(Dependency clock, ListeningExecutorService executor) {
    return new FutureTimer(clock, executor);
  }
}
