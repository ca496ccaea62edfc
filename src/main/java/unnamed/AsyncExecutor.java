package unnamed;

import android.os.AsyncTask;

import androidx.annotation.MainThread;

/**
 * An interface to support asynchronous task execution.
 */
public interface AsyncExecutor {
    /**
     * Executes the specified {@link AsyncTask}.
     *
     * @param caller caller of this method
     * @param task   {@link AsyncTask} to be executed
     * @param params the parameter(s) to pass to the {@link AsyncTask}
     * @return the task
     */
    @MainThread
    <T> AsyncTask<T, ?, ?> executeAsync(Object caller, AsyncTask<T, ?, ?> task, T... params);
}
