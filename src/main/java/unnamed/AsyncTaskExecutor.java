package unnamed;

import android.os.AsyncTask;

/** Runs named AsyncTasks on the shared thread pool. */
public final class AsyncTaskExecutor {
  private static final AsyncTaskExecutor INSTANCE = new AsyncTaskExecutor();

  public static AsyncTaskExecutor getInstance() {
    return INSTANCE;
  }

  /** The name only labels the task; tasks run in parallel. */
  @SafeVarargs
  public final <P, R> AsyncTask<P, ?, R> execute(String name, AsyncTask<P, ?, R> task, P... params) {
    return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
  }
}
