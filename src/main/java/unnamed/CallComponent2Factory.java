package unnamed;

import android.content.Context;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds a CallComponent2. */
public final class CallComponent2Factory implements Factory<CallComponent2> {
  private final Provider<Context> contextProvider;
  private final Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider;
  private final Provider<FutureTimer> futureTimerProvider;
  private final Provider<SharedStateStore> stateStoreProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;

  public CallComponent2Factory(Provider<Context> contextProvider, Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.phoneLookupsProvider = phoneLookupsProvider;
    this.futureTimerProvider = futureTimerProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static CallComponent2Factory create(Provider<Context> contextProvider, Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    return new CallComponent2Factory(contextProvider, phoneLookupsProvider, futureTimerProvider, stateStoreProvider, lightweightExecutorProvider);
  }

  public static CallComponent2 newInstance(Context context, ImmutableList<PhoneLookup> phoneLookups, FutureTimer futureTimer, SharedStateStore stateStore, ListeningExecutorService lightweightExecutor) {
    return new CallComponent2(context, phoneLookups, futureTimer, stateStore, lightweightExecutor);
  }

  @Override
  public CallComponent2 get() {
    return newInstance(contextProvider.get(), phoneLookupsProvider.get(), futureTimerProvider.get(), stateStoreProvider.get(), lightweightExecutorProvider.get());
  }
}
