package unnamed;

import android.content.Context;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Per-request phone-lookup bundle served by DialerRootComponent.getCallComponent(). */
public class PhoneLookupComponent {
  public final Context context;
  public final ImmutableList<PhoneLookup> phoneLookups;
  public final FutureTimer futureTimer;
  public final SharedStateStore stateStore;
  public final ListeningExecutorService lightweightExecutor;

  public PhoneLookupComponent(Context context, ImmutableList<PhoneLookup> phoneLookups, FutureTimer futureTimer, SharedStateStore stateStore, ListeningExecutorService lightweightExecutor) {
    this.context = context;
    this.phoneLookups = phoneLookups;
    this.futureTimer = futureTimer;
    this.stateStore = stateStore;
    this.lightweightExecutor = lightweightExecutor;
  }
}
