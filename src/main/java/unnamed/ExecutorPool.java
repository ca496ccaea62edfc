package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** The executors of the graph, served by ExecutorComponent.getComponentCache(). */
public class ExecutorPool {
  public final ExecutorService executorService;
  public final ScheduledExecutorService scheduledExecutorService;
  public final ExecutorService eventsLogExecutorService;
  public final ScheduledExecutorService eventsLogScheduledExecutorService;

  public ExecutorPool(ExecutorService executorService, ScheduledExecutorService scheduledExecutorService, ExecutorService eventsLogExecutorService, ScheduledExecutorService eventsLogScheduledExecutorService) {
    this.executorService = executorService;
    this.scheduledExecutorService = scheduledExecutorService;
    this.eventsLogExecutorService = eventsLogExecutorService;
    this.eventsLogScheduledExecutorService = eventsLogScheduledExecutorService;
  }
}
