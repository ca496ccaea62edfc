package unnamed;

import android.content.Context;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Builds a CallComponent2. */
public final class CallComponent2Factory implements dagger.internal.Factory<CallComponent2> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider;
  private final javax.inject.Provider<FutureTimer> futureTimerProvider;
  private final javax.inject.Provider<SharedStateStore> stateStoreProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;

  public CallComponent2Factory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, javax.inject.Provider<FutureTimer> futureTimerProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.phoneLookupsProvider = phoneLookupsProvider;
    this.futureTimerProvider = futureTimerProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static CallComponent2Factory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, javax.inject.Provider<FutureTimer> futureTimerProvider, javax.inject.Provider<SharedStateStore> stateStoreProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider) {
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
