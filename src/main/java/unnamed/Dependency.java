package unnamed;


/** The graph clock (FutureTimer times against it; LabelSetterComponent serves it). */
public final class Dependency {
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
