package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.util.concurrent.s;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ContextProviderFactory implements ch2 {
  private final ch2<s> backgroundExecutorProvider;
  private final ch2<Dependency> dependencyProvider;
  private final ch2<Context> contextProvider;
  private final ch2<SharedPreferences> preferencesProvider;
  private final ch2<Schedulers> schedulerProvider;
  private final ch2<s> uiExecutorProvider;

  /**
   * Argument order here differs from field declaration order. newInstance receives the background
   * and UI values in its third and fourth parameters.
   */
  public ContextProviderFactory(ch2<Context> contextProvider, ch2<SharedPreferences> preferencesProvider, ch2<s> backgroundExecutorProvider, ch2<s> uiExecutorProvider, ch2<Dependency> dependencyProvider, ch2<Schedulers> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.dependencyProvider = dependencyProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContextProviderFactory create(ch2<Context> contextProvider, ch2<SharedPreferences> preferencesProvider, ch2<s> backgroundExecutorProvider, ch2<s> uiExecutorProvider, ch2<Dependency> dependencyProvider, ch2<Schedulers> schedulerProvider) {
    return new ContextProviderFactory(contextProvider, preferencesProvider, backgroundExecutorProvider, uiExecutorProvider, dependencyProvider, schedulerProvider);
  }

  /**
   * schedulers is cast to Schedulers, so any other type fails with ClassCastException.
   */
  public static ContextProvider newInstance(Context context, SharedPreferences sharedPreferences, s scheduledExecutorService, s executorService, Dependency dependency, Object schedulers) {
    return new ContextProvider(context, sharedPreferences, scheduledExecutorService, executorService, dependency, (Schedulers) schedulers);
  }

  public ContextProvider get() {
    return newInstance(this.contextProvider.get(), this.preferencesProvider.get(), this.backgroundExecutorProvider.get(), this.uiExecutorProvider.get(), this.dependencyProvider.get(), this.schedulerProvider.get());
  }
}
