package unnamed;


/** Binds the CallingHolder. */
public final class CallingHolderFactory implements dagger.internal.Factory<CallingHolder> {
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
