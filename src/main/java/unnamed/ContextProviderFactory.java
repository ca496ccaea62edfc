/*
 * Dagger factory for ContextLookup. The six providers are stored once, through create or the
 * constructor, and each get() reads every provider and passes the values to newInstance, which
 * builds a new ContextLookup each time. Whether the dependencies are shared between lookups
 * depends only on what the providers return.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextProviderFactory implements Factory<ContextLookup> {
  private final Provider<ListeningExecutorService> backgroundExecutorProvider;
  private final Provider<Config> dependencyProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<LookupHelper> schedulerProvider;
  private final Provider<ListeningExecutorService> uiExecutorProvider;

  /**
   * Parameters follow one order in create, this constructor and newInstance: context, preferences,
   * background executor, UI executor, config, lookup helper. Field declaration order differs, so
   * match providers by name, not by position.
   */
  public ContextProviderFactory(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> uiExecutorProvider, Provider<Config> dependencyProvider, Provider<LookupHelper> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.dependencyProvider = dependencyProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<ListeningExecutorService> backgroundExecutorProvider, Provider<ListeningExecutorService> uiExecutorProvider, Provider<Config> dependencyProvider, Provider<LookupHelper> schedulerProvider) {
    return new ContextProviderFactory(contextProvider, preferencesProvider, backgroundExecutorProvider, uiExecutorProvider, dependencyProvider, schedulerProvider);
  }

  /**
   * schedulers is cast to LookupHelper, so any other type fails with ClassCastException.
   */
  public static ContextLookup newInstance(Context context, SharedPreferences sharedPreferences, ListeningExecutorService scheduledExecutorService, ListeningExecutorService executorService, Config dependency, Object schedulers) {
    return new ContextLookup(context, sharedPreferences, scheduledExecutorService, executorService, dependency, (LookupHelper) schedulers);
  }

  /**
   * The background executor goes to newInstance's scheduledExecutorService parameter and the UI
   * executor to executorService; swapping the two providers would swap the two executors inside
   * ContextLookup.
   */
  public ContextLookup get() {
    return newInstance(this.contextProvider.get(), this.preferencesProvider.get(), this.backgroundExecutorProvider.get(), this.uiExecutorProvider.get(), this.dependencyProvider.get(), this.schedulerProvider.get());
  }
}
