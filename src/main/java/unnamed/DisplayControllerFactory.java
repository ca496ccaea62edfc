package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Builds the DisplayController lookup. */
public final class DisplayControllerFactory implements Factory<DisplayController> {
  private final Provider<Context> contextProvider;
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<ListeningExecutorService> lightweightExecutorProvider;
  private final Provider<ScheduledExecutorService> scheduledExecutorProvider;
  private final Provider<Config> configProvider;
  private final Provider<LookupHelper> lookupHelperProvider;

  public DisplayControllerFactory(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider, Provider<ScheduledExecutorService> scheduledExecutorProvider, Provider<Config> configProvider, Provider<LookupHelper> lookupHelperProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
    this.configProvider = configProvider;
    this.lookupHelperProvider = lookupHelperProvider;
  }

  public static DisplayControllerFactory create(Provider<Context> contextProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> lightweightExecutorProvider, Provider<ScheduledExecutorService> scheduledExecutorProvider, Provider<Config> configProvider, Provider<LookupHelper> lookupHelperProvider) {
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
