/*
 * Adapts an upstream flow source so it can be buffered. Collection passes straight through to the
 * upstream, while buffer requests go to FlowFusion together with this wrapper. The scope field is
 * stored but not read by either method.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BufferedFlowWrapper<T> implements FlowSource<T>, BufferableFlow<T>, FlowMarker<T> {

    @Nullable
    public final ScopeHandle scope;

    public final FlowSource<T> upstream;

    public BufferedFlowWrapper(@NotNull FlowSource<? extends T> upstream, @Nullable ScopeHandle scope) {
        this.scope = scope;
        // The unchecked cast is harmless for reading, since a source of a subtype of T only emits
        // values usable as T.
        this.upstream = (FlowSource<T>) upstream;
    }

    @Override
    @NotNull
    public BufferableFlow<T> buffer(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow) {
        return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
    }

    @Nullable
    @Override
    public Object collect(@NotNull ValueCollector collector, @NotNull CollectContinuation completion) {
        return upstream.collect(collector, completion);
    }
}
