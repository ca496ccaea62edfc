package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Phone-lookup source backed by shared preferences. */
public class ContextLookup implements PhoneLookup {
  public final Context context;
  public final SharedPreferences preferences;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;
  public final Config config;
  public final LookupHelper lookupHelper;

  public ContextLookup(Context context, SharedPreferences preferences, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, Config config, LookupHelper lookupHelper) {
    this.context = context;
    this.preferences = preferences;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
    this.config = config;
    this.lookupHelper = lookupHelper;
  }
}
