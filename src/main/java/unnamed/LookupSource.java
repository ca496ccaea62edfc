package unnamed;

import android.content.Context;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Phone-lookup source (one of the five in PhoneLookupListFactory). */
public class LookupSource implements PhoneLookup {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;

  public LookupSource(Context context, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
  }
}
