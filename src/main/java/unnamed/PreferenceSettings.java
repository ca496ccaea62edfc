package unnamed;


/** Scoped preference settings served by PreferenceComponent. */
public final class PreferenceSettings {
}
