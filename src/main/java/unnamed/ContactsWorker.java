package unnamed;

import android.content.Context;
import com.android.dialer.calllog.CallLogCoordinator;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Scoped call-log worker behind CallLogConfigImpl. */
public class ContactsWorker {
  public final Context context;
  public final SourceBundle sources;
  public final CallLogCoordinator coordinator;
  public final ListeningExecutorService uiExecutor;
  public final SharedStateStore stateStore;

  public ContactsWorker(Context context, SourceBundle sources, CallLogCoordinator coordinator, ListeningExecutorService uiExecutor, SharedStateStore stateStore) {
    this.context = context;
    this.sources = sources;
    this.coordinator = coordinator;
    this.uiExecutor = uiExecutor;
    this.stateStore = stateStore;
  }
}
