package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Contacts queries for the call-log refresh. */
public class ContactsHelper {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final SharedStateStore stateStore;

  public ContactsHelper(Context context, ListeningExecutorService backgroundExecutor, SharedStateStore stateStore) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.stateStore = stateStore;
  }
}
