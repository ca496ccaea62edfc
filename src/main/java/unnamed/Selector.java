package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * @param <F> type of the object passed to {@link #accept} and {@link #select}
 */
public abstract class Selector<F> {
    /**
     * Implementations must return an array, never null, per the annotation.
     */
    @NotNull
    public abstract Continuation<UnitValue>[] select(F objects);

    public abstract boolean accept(F options);
}
