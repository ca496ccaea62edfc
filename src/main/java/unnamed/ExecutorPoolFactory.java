/*
 * Builds an ExecutorPool from a general executor pair and an event-log executor pair. It passes
 * all four services to the constructor in order and keeps no state of its own.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

@DaggerGenerated
public final class ExecutorPoolFactory {
  public static ExecutorPool newInstance(ExecutorService executorService,
      ScheduledExecutorService scheduledExecutorService,
      ExecutorService eventsLogExecutorService,
      ScheduledExecutorService eventsLogScheduledExecutorService) {
    return new ExecutorPool(executorService, scheduledExecutorService, eventsLogExecutorService, eventsLogScheduledExecutorService);
  }
}
