package unnamed;

/** One of the two listener types DupContactsListener combines; it declares no members. */
public interface ExtendedListener {
}
