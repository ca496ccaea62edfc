package unnamed;


/** Scoped preferred-SIM helper served by PreferenceComponent. */
public final class PreferredSimHelper {
}
