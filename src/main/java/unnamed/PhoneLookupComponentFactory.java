package unnamed;

import android.content.Context;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.phonelookup.PhoneLookup;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListeningExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds a PhoneLookupComponent. */
public final class PhoneLookupComponentFactory implements Factory<PhoneLookupComponent> {
  private final Provider<Context> contextProvider;
  private final Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider;
  private final Provider<FutureTimer> futureTimerProvider;
  private final Provider<SharedStateStore> stateStoreProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;

  public PhoneLookupComponentFactory(Provider<Context> contextProvider, Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.phoneLookupsProvider = phoneLookupsProvider;
    this.futureTimerProvider = futureTimerProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static PhoneLookupComponentFactory create(Provider<Context> contextProvider, Provider<ImmutableList<PhoneLookup>> phoneLookupsProvider, Provider<FutureTimer> futureTimerProvider, Provider<SharedStateStore> stateStoreProvider, Provider<ListeningExecutorService> lightweightExecutorProvider) {
    return new PhoneLookupComponentFactory(contextProvider, phoneLookupsProvider, futureTimerProvider, stateStoreProvider, lightweightExecutorProvider);
  }

  public static PhoneLookupComponent newInstance(Context context, ImmutableList<PhoneLookup> phoneLookups, FutureTimer futureTimer, SharedStateStore stateStore, ListeningExecutorService lightweightExecutor) {
    return new PhoneLookupComponent(context, phoneLookups, futureTimer, stateStore, lightweightExecutor);
  }

  @Override
  public PhoneLookupComponent get() {
    return newInstance(contextProvider.get(), phoneLookupsProvider.get(), futureTimerProvider.get(), stateStoreProvider.get(), lightweightExecutorProvider.get());
  }
}
