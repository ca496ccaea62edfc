package unnamed;

/**
 * Holds a single long value.
 */
public final class TimeValue
{
    /**
     * Immutable; fixed at construction, and getValue returns it unchanged.
     */
    public final long value;

    public TimeValue(final long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
