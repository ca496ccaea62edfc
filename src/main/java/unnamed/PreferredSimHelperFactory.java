package unnamed;

import dagger.internal.Factory;

/** Binds the PreferredSimHelper. */
public final class PreferredSimHelperFactory implements Factory<PreferredSimHelper> {
  private static final PreferredSimHelperFactory INSTANCE = new PreferredSimHelperFactory();

  public static PreferredSimHelperFactory create() {
    return INSTANCE;
  }

  public static PreferredSimHelper newInstance() {
    return new PreferredSimHelper();
  }

  @Override
  public PreferredSimHelper get() {
    return newInstance();
  }
}
