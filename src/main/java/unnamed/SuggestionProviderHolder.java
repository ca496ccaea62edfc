package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Scoped holder of SIM-suggestion state. */
public class SuggestionProviderHolder {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;

  public SuggestionProviderHolder(Context context, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
  }
}
