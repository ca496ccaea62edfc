/*
 * Holds the parts of one select clause: the clause object, a function that registers it with a
 * continuation, a function that processes its result, and an optional function that builds a
 * cancellation handler. The constructor narrows the wildcard-typed functions with unchecked casts,
 * so the getters can return plain types.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectBuilderImpl<P, Q> implements Pairable<P, Q> {
    @NotNull
    public final Object select;
    @NotNull
    public final TriFunction<Object, CancellableContinuationImpl<?>, Object, UnitValue> registerFn;
    @NotNull
    public final TriFunction<Object, Object, Object, Object> processFn;
    /**
     * Null when no cancel function was given or the mask cleared it.
     */
    @Nullable
    public final TriFunction<CancellableContinuationImpl<?>, Object, Object,
            CancellationHandler<Throwable, UnitValue>> onCancelFn;

    public SelectBuilderImpl(@NotNull Object pselect,
                             @NotNull TriFunction<Object, ? super CancellableContinuationImpl<?>, Object, UnitValue> pregisterFn,
                             @NotNull TriFunction<Object, Object, Object, ? extends Object> pprocessFn,
                             @Nullable TriFunction<? super CancellableContinuationImpl<?>, Object, Object,
                                     ? extends CancellationHandler<? super Throwable, UnitValue>> ponCancelFn) {
        super();
        select = pselect;
        // The cast goes through the raw TriFunction because the wildcard type cannot be cast to
        // this type directly; the cast is unchecked, so a function with the wrong types fails only
        // when it is called.
        registerFn = (TriFunction<Object, CancellableContinuationImpl<?>, Object, UnitValue>) (TriFunction) pregisterFn;
        processFn = (TriFunction<Object, Object, Object, Object>) pprocessFn;
        onCancelFn = (TriFunction<CancellableContinuationImpl<?>, Object, Object,
                CancellationHandler<Throwable, UnitValue>>) (TriFunction) ponCancelFn;
    }


    /**
     * Returns the register function.
     */
    @Override
    @NotNull
    public TriFunction<Object, CancellableContinuationImpl<?>, Object, UnitValue> getRegisterFn() {
        return registerFn;
    }

    /**
     * Returns the process function.
     */
    @Override
    @NotNull
    public TriFunction<Object, Object, Object, Object> getProcessFn() {
        return processFn;
    }

    // Leaves the cancel handler unset when bit 8 of the mask is set.
    public SelectBuilderImpl(Object pselect, TriFunction pregisterFn, TriFunction pprocessFn,
                             TriFunction ponCancelFn, int mask, ConstructorMarker marker) {
        // Example: mask 9 has the 8 bit set, so null is passed for the cancel function; mask 7
        // does not, so ponCancelFn is kept. The marker argument is not read.
        this(pselect, pregisterFn, pprocessFn, (mask & 8) != 0 ? null : ponCancelFn);
    }
}
