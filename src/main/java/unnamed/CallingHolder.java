package unnamed;


/** Scoped calling state served by PreferredSimComponent. */
public final class CallingHolder {
}
