package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Binds the app's default shared preferences. */
public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences newInstance(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override
  public SharedPreferences get() {
    return newInstance(contextProvider.get());
  }
}
