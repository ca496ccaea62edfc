package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import javax.inject.Provider;
import dagger.internal.Factory;

/** Binds the app's default shared preferences. */
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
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
