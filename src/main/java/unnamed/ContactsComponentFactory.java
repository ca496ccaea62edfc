package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds a ContactsComponent. */
public final class ContactsComponentFactory {
  private ContactsComponentFactory() {}

  public static ContactsComponent create(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService uiExecutor) {
    return new ContactsComponent(context, backgroundExecutor, uiExecutor);
  }
}
