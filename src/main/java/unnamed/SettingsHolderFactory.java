package unnamed;

import dagger.internal.Factory;

/** Binds the SettingsHolder. */
public final class SettingsHolderFactory implements Factory<SettingsHolder> {
  private static final SettingsHolderFactory INSTANCE = new SettingsHolderFactory();

  public static SettingsHolderFactory create() {
    return INSTANCE;
  }

  public static SettingsHolder newInstance() {
    return new SettingsHolder();
  }

  @Override
  public SettingsHolder get() {
    return newInstance();
  }
}
