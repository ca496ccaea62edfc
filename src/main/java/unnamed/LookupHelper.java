package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Shared query helper of ContextLookup and DisplayController. */
public class LookupHelper {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;

  public LookupHelper(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }
}
