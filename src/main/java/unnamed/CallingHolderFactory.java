package unnamed;

import dagger.internal.Factory;

/** Binds the CallingHolder. */
public final class CallingHolderFactory implements Factory<CallingHolder> {
  private static final CallingHolderFactory INSTANCE = new CallingHolderFactory();

  public static CallingHolderFactory create() {
    return INSTANCE;
  }

  public static CallingHolder newInstance() {
    return new CallingHolder();
  }

  @Override
  public CallingHolder get() {
    return newInstance();
  }
}
