package unnamed;

import dagger.internal.Factory;

/** Binds a scoped placeholder object of the graph. */
public final class LookupObjectFactory implements Factory<Object> {
  private static final LookupObjectFactory INSTANCE = new LookupObjectFactory();

  public static LookupObjectFactory create() {
    return INSTANCE;
  }

  public static Object newInstance() {
    return new Object();
  }

  @Override
  public Object get() {
    return newInstance();
  }
}
