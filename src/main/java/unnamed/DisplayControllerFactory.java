package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Builds the DisplayController lookup. */
public final class DisplayControllerFactory implements dagger.internal.Factory<DisplayController> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider;
  private final javax.inject.Provider<ScheduledExecutorService> scheduledExecutorProvider;
  private final javax.inject.Provider<Config> configProvider;
  private final javax.inject.Provider<LookupHelper> lookupHelperProvider;

  public DisplayControllerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorProvider, javax.inject.Provider<Config> configProvider, javax.inject.Provider<LookupHelper> lookupHelperProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.configProvider = configProvider;
    this.lookupHelperProvider = lookupHelperProvider;
  }

  public static DisplayControllerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ListeningExecutorService> backgroundExecutorProvider, javax.inject.Provider<ListeningExecutorService> lightweightExecutorProvider, javax.inject.Provider<ScheduledExecutorService> scheduledExecutorProvider, javax.inject.Provider<Config> configProvider, javax.inject.Provider<LookupHelper> lookupHelperProvider) {
    return new DisplayControllerFactory(contextProvider, backgroundExecutorProvider, lightweightExecutorProvider, scheduledExecutorProvider, configProvider, lookupHelperProvider);
  }

  public static DisplayController newInstance(Context context, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor, ScheduledExecutorService scheduledExecutor, Config config, Object lookupHelper) {
    return new DisplayController(context, backgroundExecutor, lightweightExecutor, scheduledExecutor, config, (LookupHelper) lookupHelper);
  }

  @Override
  public DisplayController get() {
    return newInstance(contextProvider.get(), backgroundExecutorProvider.get(), lightweightExecutorProvider.get(), scheduledExecutorProvider.get(), configProvider.get(), lookupHelperProvider.get());
  }
}
