package unnamed;

import android.content.Context;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Phone-lookup source for display names. */
public class DisplayController implements PhoneLookup {
  public final Context context;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;
  public final ScheduledExecutorService scheduledExecutor;
  public final Config config;
  public final LookupHelper lookupHelper;

  public DisplayController(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, ScheduledExecutorService scheduledExecutor, Config config, LookupHelper lookupHelper) {
    this.context = context;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
    this.scheduledExecutor = scheduledExecutor;
    this.config = config;
    this.lookupHelper = lookupHelper;
  }
}
