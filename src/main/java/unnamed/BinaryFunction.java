package unnamed;

/**
 * A two-argument function whose result type is shared with ResultFunction.
 */
public interface BinaryFunction<P1, P2, R> extends ResultFunction<R> {
    /** Returns the result of invoking the function on the specified arguments. */
    public R invoke(P1 p1, P2 p2);
}
