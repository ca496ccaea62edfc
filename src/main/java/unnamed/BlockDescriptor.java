/*
 * Immutable holder that stores a receiver object, a block function, a transform function and an
 * optional cancel-handler function, and returns each one unchanged through the BlockSpec getters;
 * nothing here calls the functions.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlockDescriptor<Q> implements BlockSpec<Q> {
    @NotNull
    public final TriFunction<Object, CancellableContinuation2<?>, Object, UnitValue> block;

    /**
     * Nullable: when no cancel handler is supplied, getOnCancel returns null, so callers must
     * check before invoking it.
     */
    @Nullable
    public final TriFunction<CancellableContinuation2<?>, Object, Object, CancellationHandler<Throwable, UnitValue>> onCancel;

    @NotNull
    public final Object owner;

    @NotNull
    public final TriFunction<Object, Object, Object, Object> transform;

    /**
     * The parameters use wildcard types so callers can pass functions with narrower argument or
     * result types; the casts, some through raw TriFunction, only drop those wildcards and add no
     * runtime check, so any type mismatch shows up only where the functions are used.
     */
    public BlockDescriptor(@NotNull Object receiver, @NotNull TriFunction<Object, ? super CancellableContinuation2<?>, Object, UnitValue> block, @NotNull TriFunction<Object, Object, Object, ? extends Object> transform, @Nullable TriFunction<? super CancellableContinuation2<?>, Object, Object, ? extends CancellationHandler<? super Throwable, UnitValue>> onCancel) {
        this.owner = receiver;
        this.block = (TriFunction<Object, CancellableContinuation2<?>, Object, UnitValue>) (TriFunction) block;
        this.transform = (TriFunction<Object, Object, Object, Object>) transform;
        this.onCancel = (TriFunction<CancellableContinuation2<?>, Object, Object, CancellationHandler<Throwable, UnitValue>>) (TriFunction) onCancel;
    }

    @Override // unnamed.BlockSpec
    @NotNull
    public TriFunction<Object, CancellableContinuation2<?>, Object, UnitValue> getBlock() {
        return this.block;
    }

    @Override // unnamed.BlockSpec
    @Nullable
    public TriFunction<CancellableContinuation2<?>, Object, Object, CancellationHandler<Throwable, UnitValue>> getOnCancel() {
        return this.onCancel;
    }

    @Override // unnamed.BlockSpec
    @NotNull
    public TriFunction<Object, Object, Object, Object> getTransform() {
        return this.transform;
    }

    @Override // unnamed.BlockSpec
    @NotNull
    public Object getOwner() {
        return this.owner;
    }
}
