package unnamed;

import dagger.internal.Factory;

/** Binds the scoped RootComponent. */
public final class RootComponentFactory implements Factory<RootComponent> {
  private static final RootComponentFactory INSTANCE = new RootComponentFactory();

  public static RootComponentFactory create() {
    return INSTANCE;
  }

  public static RootComponent newInstance() {
    return new RootComponent();
  }

  @Override
  public RootComponent get() {
    return newInstance();
  }
}
