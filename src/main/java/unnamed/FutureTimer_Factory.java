package unnamed;

import com.android.dialer.metrics.FutureTimer;
import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FutureTimer_Factory implements Provider {
  public final Provider<LabelSetter> clockProvider;

  public final Provider<s> executorProvider;

  public FutureTimer_Factory(Provider<LabelSetter> clockProvider,
      Provider<s> executorProvider) {
    this.clockProvider = clockProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public FutureTimer get() {
    // No caching: each get() resolves both providers and builds a new FutureTimer.
    return newInstance(clockProvider.get(), executorProvider.get());
  }

  public static FutureTimer_Factory create(Provider<LabelSetter> clockProvider,
      Provider<s> executorProvider) {
    return new FutureTimer_Factory(clockProvider, executorProvider);
  }

  /**
   * Constructs directly from a clock and an executor without providers; used by get().
   */
  public static FutureTimer newInstance(LabelSetter clock, s executor) {
    return new FutureTimer(clock, executor);
  }
}
