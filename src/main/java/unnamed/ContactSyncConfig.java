package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Contact sync settings. */
public class ContactSyncConfig {
  public final Context context;
  public final int version;
  public final ListeningExecutorService backgroundExecutor;

  public ContactSyncConfig(Context context, int version, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.version = version;
    this.backgroundExecutor = backgroundExecutor;
  }
}
