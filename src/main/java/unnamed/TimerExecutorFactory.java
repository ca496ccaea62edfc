package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import dagger.internal.Factory;

/** Binds the timer executor of the ExecutorPool. */
public final class TimerExecutorFactory implements Factory<ScheduledExecutorService> {
  private static final TimerExecutorFactory INSTANCE = new TimerExecutorFactory();

  public static TimerExecutorFactory create() {
    return INSTANCE;
  }

  public static ScheduledExecutorService newInstance() {
    return Executors.newSingleThreadScheduledExecutor();
  }

  @Override
  public ScheduledExecutorService get() {
    return newInstance();
  }
}
