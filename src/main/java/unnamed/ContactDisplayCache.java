package unnamed;


/** Per-graph cache of ContactDisplayController. */
public final class ContactDisplayCache {
}
