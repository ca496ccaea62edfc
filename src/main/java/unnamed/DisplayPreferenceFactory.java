/*
 * Dagger factory that supplies SharedContactDisplayPreferences. get pulls a Context from the
 * provider and passes it to newInstance, which builds a new preferences object on every call, so
 * nothing is cached here.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.android.dialer.contacts.displaypreference.SharedContactDisplayPreferences;

import dagger.internal.DaggerGenerated;

/** A factory for creating DisplayPreference objects. */
@DaggerGenerated
public final class DisplayPreferenceFactory implements Factory<SharedContactDisplayPreferences> {
  public final Provider<Context> contextProvider;

  public DisplayPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedContactDisplayPreferences get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create only wraps the provider and does not call it, so the Context is not looked up until get
   * runs.
   */
  public static DisplayPreferenceFactory create(Provider<Context> contextProvider) {
    return new DisplayPreferenceFactory(contextProvider);
  }

  public static SharedContactDisplayPreferences newInstance(Context context) {
    return new SharedContactDisplayPreferences(context);
  }
}
