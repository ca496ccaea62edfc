package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Binds the timer executor of the ExecutorPool. */
public final class TimerExecutorFactory implements dagger.internal.Factory<ScheduledExecutorService> {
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
