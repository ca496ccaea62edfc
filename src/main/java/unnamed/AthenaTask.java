/*
 * Runs a subclass's execute() on the current thread under a name built from getTaskName(), logs
 * any exception, then unregisters the task from TaskDispatcher.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

public abstract class AthenaTask implements Runnable {
    public Handler handler;
    public Thread thread;

    public abstract void execute();

    public abstract String getTaskName();

    @Override
    public void run() {
        thread = Thread.currentThread();
        // Saved so the finally block can hand the thread back under its earlier name.
        String tmp = thread.getName();
        thread.setName(getThreadName());
        try {
            execute();
        } catch (Exception e) {
            DefaultTagLogger.e("execute task exception : %s", e.getMessage());
        } finally {
            TaskDispatcher.getInstance().remove(this);
            thread.setName(tmp);
        }
    }

    public AthenaTask() {
    }

    public AthenaTask(@NonNull Handler handler) {
        this.handler = handler;
    }

    public String getThreadName() {
        return "Task-Athena-" + getTaskName();
    }
}
