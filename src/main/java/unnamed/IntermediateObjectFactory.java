package unnamed;

import dagger.internal.Factory;

/** Binds a scoped placeholder object of the graph. */
public final class IntermediateObjectFactory implements Factory<Object> {
  private static final IntermediateObjectFactory INSTANCE = new IntermediateObjectFactory();

  public static IntermediateObjectFactory create() {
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
