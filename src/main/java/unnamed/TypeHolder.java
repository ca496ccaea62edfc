package unnamed;

// Holds a class whose instances are of type T, so a generic type can be passed per call.
public class TypeHolder<T> {
    /**
     * Accepts subclasses of T, so it may hold a narrower runtime class.
     */
    public final Class<? extends T> type;
    public TypeHolder(Class<? extends T> type) {
        this.type = type;
    }
}
