package unnamed;

import com.android.dialer.contacts.displaypreference.NoOpContactDisplayPreferences;
import dagger.internal.Factory;

/** Binds the display preferences used while the user is still locked. */
public final class DisplayPreferenceDefaultsFactory implements Factory<NoOpContactDisplayPreferences> {
  private static final DisplayPreferenceDefaultsFactory INSTANCE = new DisplayPreferenceDefaultsFactory();

  public static DisplayPreferenceDefaultsFactory create() {
    return INSTANCE;
  }

  public static NoOpContactDisplayPreferences newInstance() {
    return new NoOpContactDisplayPreferences();
  }

  @Override
  public NoOpContactDisplayPreferences get() {
    return newInstance();
  }
}
