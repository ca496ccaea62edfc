/*
 * Dagger factory for SharedPrefConfigProvider. get() takes SharedPreferences from the provider on
 * every call and wraps them in a new SharedPrefConfigProvider. create only stores the provider,
 * and newInstance builds from given preferences directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.android.dialer.configprovider.SharedPrefConfigProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SharedPrefConfigProvider_Factory implements Factory<SharedPrefConfigProvider> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPrefConfigProvider_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefConfigProvider get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPrefConfigProvider_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPrefConfigProvider_Factory(sharedPreferencesProvider);
  }

  public static SharedPrefConfigProvider newInstance(SharedPreferences sharedPreferences) {
    return new SharedPrefConfigProvider(sharedPreferences);
  }
}
