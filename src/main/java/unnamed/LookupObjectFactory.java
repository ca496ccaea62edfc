package unnamed;


/** Binds a scoped placeholder object of the graph. */
public final class LookupObjectFactory implements dagger.internal.Factory<Object> {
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
