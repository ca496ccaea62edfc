package unnamed;

/** A view (usually a fragment) that a {@link Presenter} drives. */
public interface PresenterView {}
