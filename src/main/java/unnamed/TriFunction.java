/*
 * Single-method interface taking three typed arguments and returning an R.
 */
package unnamed;

@SuppressWarnings("unused")
public interface TriFunction<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 param1, P2 param2, P3 param3);
}
