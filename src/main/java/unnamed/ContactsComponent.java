package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Contacts helpers served by ContactsSubcomponent. */
public class ContactsComponent {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService uiExecutor;

  public ContactsComponent(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService uiExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
  }
}
