package unnamed;

/**
 * Wraps an {@code int} in a container.
 */
public class IntHolder {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int value;

    public IntHolder(int val) {
        value = val;
    }
}
