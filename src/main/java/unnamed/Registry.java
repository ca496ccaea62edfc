package unnamed;

/** Register event listeners to listen to event. */
public interface Registry {
    void register(String event, Listener listener);

    public interface Listener {}
}
