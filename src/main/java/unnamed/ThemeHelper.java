package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Background helper used by the call-log refresh. */
public class ThemeHelper {
  public final ListeningExecutorService backgroundExecutor;

  public ThemeHelper(ListeningExecutorService backgroundExecutor) {
    this.backgroundExecutor = backgroundExecutor;
  }
}
