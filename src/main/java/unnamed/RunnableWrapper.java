package unnamed;

import android.content.Context;

/**
 * Runs a TPMS task once the settings service is bound: with a bound service it runs at once,
 * otherwise it is queued and the first queued task binds the service. When the service can't be
 * bound, the task runs without it and so reports its error.
 */
final class RunnableWrapper implements Runnable {
    private final TpmsDelegator delegator;
    private final Runnable task;

    RunnableWrapper(TpmsDelegator delegator, Runnable task) {
        this.delegator = delegator;
        this.task = task;
    }

    @Override
    public void run() {
        if (delegator.service != null) {
            task.run();
            return;
        }
        delegator.pendingTasks.add(task);
        if (delegator.pendingTasks.size() > 1) {
            return;
        }
        boolean bound;
        try {
            bound = delegator.context.bindService(delegator.serviceIntent, delegator.connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            delegator.pendingTasks.remove(task);
            task.run();
        }
    }
}
