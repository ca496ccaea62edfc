package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Background helper of the call-log sources. */
public class AsyncHelper {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;

  public AsyncHelper(Context context, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
  }
}
