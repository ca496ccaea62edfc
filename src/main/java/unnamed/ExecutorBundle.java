package unnamed;

import android.content.Context;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Phone-lookup source (one of the five in PhoneLookupListFactory). */
public class ExecutorBundle implements PhoneLookup {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;

  public ExecutorBundle(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }
}
