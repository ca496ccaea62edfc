package unnamed;

/**
 * This is the four-argument form; it extends Function with R as its type argument.
 */
public interface Function4<P1, P2, P3, P4, R> extends Function<R> {

  /** Calls the function with the given parameters */
  R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
