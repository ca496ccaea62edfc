package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.duo.Duo;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Contacts data source of the annotated call log. */
public class ContactsSource {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final MarkDirtyObserver markDirtyObserver;
  public final SharedPreferences preferences;
  public final ContactSyncConfig syncConfig;
  public final Duo duo;

  public ContactsSource(Context context, ListeningExecutorService backgroundExecutor, MarkDirtyObserver markDirtyObserver, SharedPreferences preferences, ContactSyncConfig syncConfig, Duo duo) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.markDirtyObserver = markDirtyObserver;
    this.preferences = preferences;
    this.syncConfig = syncConfig;
    this.duo = duo;
  }
}
