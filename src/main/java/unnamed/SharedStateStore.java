package unnamed;

import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Keeps call-log refresh state in shared preferences. */
public class SharedStateStore {
  public final SharedPreferences preferences;
  public final ListeningExecutorService backgroundExecutor;

  public SharedStateStore(SharedPreferences preferences, ListeningExecutorService backgroundExecutor) {
    this.preferences = preferences;
    this.backgroundExecutor = backgroundExecutor;
  }
}
