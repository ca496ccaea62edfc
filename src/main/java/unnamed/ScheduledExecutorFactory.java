package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import dagger.internal.Factory;

/** Binds the scheduled executor of the lookups. */
public final class ScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  private static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

  public static ScheduledExecutorFactory create() {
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
