package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Suggests the SIM to call with. */
public class PreferredSimSuggesterImpl {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;

  public PreferredSimSuggesterImpl(Context context, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
  }
}
