/*
 * Static Java-facing wrappers over Kotlin flow operators. Each method forwards its arguments
 * unchanged to a kotlinx.coroutines flow helper or to FlowContextOps, FlowBuilderOps or
 * FlowCollectOps, and returns that result where there is one. Terminal operators take a
 * Continuation last and return Object, as compiled suspend functions do, so a caller must handle a
 * suspension marker as well as a real result. Builders and intermediate operators return a new
 * FlowSource instead. The wrappers share no state and need no call order.
 */
package unnamed;

import java.util.Collection;

import kotlin.BuilderInference;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt__ChannelsKt;
import kotlinx.coroutines.flow.FlowKt__CollectionKt;
import kotlinx.coroutines.flow.FlowKt__CountKt;
import kotlinx.coroutines.flow.FlowKt__DelayKt;
import kotlinx.coroutines.flow.FlowKt__DistinctKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.FlowKt__ReduceKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowUtilKt {

    /**
     * The fold starts from the first element, and an empty flow makes the kotlinx helper throw
     * NoSuchElementException. T extends S so that the accumulator may be of a wider type than the
     * elements.
     */
    @Nullable
    public static final <S, T extends S> Object reduce(@NotNull FlowSource<? extends T> flowSource,
            @NotNull TriFunction<? super S, ? super T, ? super Continuation<? super S>, ? extends Object> operation,
            @NotNull Continuation<? super S> continuation) {
        return FlowKt__ReduceKt.reduce(flowSource, operation, continuation);
    }

    /**
     * single and singleOrNull differ only in the FlowKt__ReduceKt member they call, i and j. Both
     * pass the continuation through, so a suspended outcome arrives through it rather than as the
     * return value.
     */
    @Nullable
    public static final <T> Object single(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.i(flowSource, continuation);
    }

    @Nullable
    public static final <T> Object singleOrNull(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.j(flowSource, continuation);
    }

    /**
     * The same destination object is the result, so a caller can pass a pre-sized or sorted
     * collection and keep using it. C is bounded so that elements of T fit into it.
     */
    @Nullable
    public static final <T, C extends Collection<? super T>> Object toCollection(@NotNull FlowSource<? extends T> flowSource,
            @NotNull C destination, @NotNull Continuation<? super C> continuation) {
        return FlowKt__CollectionKt.toCollection(flowSource, destination, continuation);
    }

    /**
     * When a new upstream value arrives, the transform still running for the previous value is
     * cancelled. Only the latest value's emissions are sure to complete.
     */
    @ExperimentalCoroutinesApi
    @NotNull
    public static final <T, R> FlowSource<R> transformLatest(@NotNull FlowSource<? extends T> flowSource,
            @BuilderInference @NotNull TriFunction<? super FlowEmitter<? super R>, ? super T, ? super Continuation<? super UnitValue>, ? extends Object> transform) {
        return FlowKt__MergeKt.transformLatest(flowSource, transform);
    }

    /**
     * Only the type changes here: a MutableValue goes in, a ReadOnlyValue comes out, through the
     * kotlinx.coroutines.flow helper.
     */
    @NotNull
    public static final <T> ReadOnlyValue<T> asStateFlow(@NotNull MutableValue<T> mutableValue) {
        return kotlinx.coroutines.flow.a.a(mutableValue);
    }

    /**
     * capacity and bufferOverflow pass to FlowContextOps unchanged. BufferOverflow is the kotlinx
     * enum that chooses between suspending and dropping the oldest or latest element when the
     * buffer is full.
     */
    @NotNull
    public static final <T> FlowSource<T> buffer(@NotNull FlowSource<? extends T> flowSource, int capacity, @NotNull BufferOverflow bufferOverflow) {
        return FlowContextOps.buffer(flowSource, capacity, bufferOverflow);
    }

    // Default-argument bridge: the mask selects which arguments take their defaults.
    public static FlowSource buffer$default(FlowSource flowSource, int capacity, BufferOverflow bufferOverflow, int mask, Object marker) {
        return FlowContextOps.buffer$default(flowSource, capacity, bufferOverflow, mask, marker);
    }

    /**
     * Unlike flow(), block receives a ProducerScope, so values are sent through that scope rather
     * than emitted into a FlowEmitter.
     */
    @NotNull
    public static final <T> FlowSource<T> callbackFlow(@BuilderInference @NotNull BinaryFunction<? super ProducerScope<? super T>, ? super Continuation<? super UnitValue>, ? extends Object> block) {
        return FlowBuilderOps.callbackFlow(block);
    }

    /**
     * The continuation is typed for Throwable. The outcome is the exception caught while
     * collecting into flowEmitter, or null when none occurred.
     */
    @Nullable
    public static final <T> Object catchImpl(@NotNull FlowSource<? extends T> flowSource, @NotNull FlowEmitter<? super T> flowEmitter,
            @NotNull Continuation<? super Throwable> continuation) {
        return FlowKt__ErrorsKt.catchImpl(flowSource, flowEmitter, continuation);
    }

    /**
     * No action is taken on elements, so none reach the caller; only completion is reported,
     * through the Unit-typed continuation.
     */
    @Nullable
    public static final Object collect(@NotNull FlowSource<?> flowSource, @NotNull Continuation<? super UnitValue> continuation) {
        return FlowCollectOps.collect(flowSource, continuation);
    }

    /**
     * action gets each element along with its own continuation, while this call reports completion
     * through the outer continuation.
     */
    @Nullable
    public static final <T> Object collectLatest(@NotNull FlowSource<? extends T> flowSource,
            @NotNull BinaryFunction<? super T, ? super Continuation<? super UnitValue>, ? extends Object> action,
            @NotNull Continuation<? super UnitValue> continuation) {
        return FlowCollectOps.collectLatest(flowSource, action, continuation);
    }

    /**
     * The overload below adds a suspending predicate. Both deliver their Integer through the
     * continuation.
     */
    @Nullable
    public static final <T> Object count(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super Integer> continuation) {
        return FlowKt__CountKt.count(flowSource, continuation);
    }

    @Nullable
    public static final <T> Object count(@NotNull FlowSource<? extends T> flowSource,
            @NotNull BinaryFunction<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate,
            @NotNull Continuation<? super Integer> continuation) {
        return FlowKt__CountKt.count(flowSource, predicate, continuation);
    }

    /**
     * Only an element equal to the one just before it is dropped, so repeats that are not adjacent
     * still pass. For 1, 1, 2, 1 the output is 1, 2, 1.
     */
    @NotNull
    public static final <T> FlowSource<T> distinctUntilChanged(@NotNull FlowSource<? extends T> flowSource) {
        return FlowKt__DistinctKt.distinctUntilChanged(flowSource);
    }

    /**
     * This overload feeds another flow into the emitter. The next one takes a ReceiveChannel
     * through the kotlinx channel helper, which consumes that channel.
     */
    @Nullable
    public static final <T> Object emitAll(@NotNull FlowEmitter<? super T> flowEmitter, @NotNull FlowSource<? extends T> flowSource,
            @NotNull Continuation<? super UnitValue> continuation) {
        return FlowCollectOps.emitAll(flowEmitter, flowSource, continuation);
    }

    @Nullable
    public static final <T> Object emitAll(@NotNull FlowEmitter<? super T> flowEmitter, @NotNull ReceiveChannel<? extends T> receiveChannel,
            @NotNull Continuation<? super UnitValue> continuation) {
        return FlowKt__ChannelsKt.emitAll(flowEmitter, receiveChannel, continuation);
    }

    /**
     * A synchronous check with no continuation. The kotlinx helper throws once the collecting
     * coroutine is no longer active, which lets long loops inside a flow builder stop early.
     */
    public static final void ensureActive(@NotNull FlowEmitter<?> flowEmitter) {
        FlowKt__EmittersKt.ensureActive(flowEmitter);
    }

    /**
     * first, first with a predicate, firstOrNull and firstOrNull with a predicate map to the
     * FlowKt__ReduceKt members a, b, c and d in that order. Swapping them would change which
     * variant runs without any compile error.
     */
    @Nullable
    public static final <T> Object first(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.a(flowSource, continuation);
    }

    @Nullable
    public static final <T> Object first(@NotNull FlowSource<? extends T> flowSource,
            @NotNull BinaryFunction<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate,
            @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.b(flowSource, predicate, continuation);
    }

    @Nullable
    public static final <T> Object firstOrNull(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.c(flowSource, continuation);
    }

    @Nullable
    public static final <T> Object firstOrNull(@NotNull FlowSource<? extends T> flowSource,
            @NotNull BinaryFunction<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate,
            @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.d(flowSource, predicate, continuation);
    }

    /**
     * The channel lives in coroutineScope2. Both delays are in milliseconds, and
     * initialDelayMillis applies once, before the first tick.
     */
    @NotNull
    public static final ReceiveChannel<UnitValue> fixedPeriodTicker(@NotNull CoroutineScope2 coroutineScope2, long delayMillis, long initialDelayMillis) {
        return FlowKt__DelayKt.fixedPeriodTicker(coroutineScope2, delayMillis, initialDelayMillis);
    }

    // Default-argument bridge: the mask selects which arguments take their defaults.
    public static ReceiveChannel fixedPeriodTicker$default(CoroutineScope2 coroutineScope2, long delayMillis, long initialDelayMillis, int mask, Object marker) {
        return FlowKt__DelayKt.fixedPeriodTicker$default(coroutineScope2, delayMillis, initialDelayMillis, mask, marker);
    }

    /**
     * block receives the FlowEmitter to emit into plus its own continuation, matching the shape of
     * a suspend lambda with a receiver.
     */
    @NotNull
    public static final <T> FlowSource<T> flow(@BuilderInference @NotNull BinaryFunction<? super FlowEmitter<? super T>, ? super Continuation<? super UnitValue>, ? extends Object> block) {
        return FlowBuilderOps.flow(block);
    }

    @NotNull
    public static final <T> FlowSource<T> flowOf(T value) {
        return FlowBuilderOps.flowOf(value);
    }

    @NotNull
    public static final <T> FlowSource<T> flowOn(@NotNull FlowSource<? extends T> flowSource, @NotNull CoroutineContext coroutineContext) {
        return FlowContextOps.flowOn(flowSource, coroutineContext);
    }

    /**
     * last and lastOrNull map to the FlowKt__ReduceKt members f and g.
     */
    @Nullable
    public static final <T> Object last(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.f(flowSource, continuation);
    }

    @Nullable
    public static final <T> Object lastOrNull(@NotNull FlowSource<? extends T> flowSource, @NotNull Continuation<? super T> continuation) {
        return FlowKt__ReduceKt.g(flowSource, continuation);
    }

    /**
     * This is transformLatest with exactly one result per value. A transform still suspended when
     * the next value arrives is cancelled, so a slow transform on a fast source yields results
     * only for the values that outlast it.
     */
    @ExperimentalCoroutinesApi
    @NotNull
    public static final <T, R> FlowSource<R> mapLatest(@NotNull FlowSource<? extends T> flowSource,
            @BuilderInference @NotNull BinaryFunction<? super T, ? super Continuation<? super R>, ? extends Object> transform) {
        return FlowKt__MergeKt.mapLatest(flowSource, transform);
    }

    /**
     * Collection starts in coroutineScope2 and elements are handed over through the returned
     * channel. The consumer must read or cancel that channel, or the producer stays suspended.
     */
    @NotNull
    public static final <T> ReceiveChannel<T> produceIn(@NotNull FlowSource<? extends T> flowSource, @NotNull CoroutineScope2 coroutineScope2) {
        return FlowKt__ChannelsKt.produceIn(flowSource, coroutineScope2);
    }
}
