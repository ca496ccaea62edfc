/*
 * Dagger factory that builds a DirtyMarkListener from a Context and SharedPreferences. get draws
 * both from their providers, while newInstance takes them directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SettingsStoreFactory implements Factory<DirtyMarkListener> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static SettingsStoreFactory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(contextProvider, preferencesProvider);
  }

  /**
   * Used when both dependencies are already at hand, so the providers are not consulted.
   */
  public static DirtyMarkListener newInstance(Context context, SharedPreferences preferences) {
    return new DirtyMarkListener(context, preferences);
  }

  @Override
  public DirtyMarkListener get() {
    // Each call asks both providers again and builds a new DirtyMarkListener. This factory caches
    // nothing.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }
}
