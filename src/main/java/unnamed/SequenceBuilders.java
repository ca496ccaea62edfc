/*
 * Builds lazy sequences from a producer block that takes a yield scope and a continuation.
 * buildIterator creates a BuilderIterator and stores, as its next step, what the intrinsics helper
 * returns for the block and the iterator. sequence wraps buildIterator, so each call to iterator()
 * starts a new iterator over the same block.
 */
package unnamed;

import java.util.Iterator;

import kotlin.BuilderInference;
import kotlin.SinceKotlin;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import org.jetbrains.annotations.NotNull;

public class SequenceBuilders {
    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <T> Iterator<T> buildIterator(@BuilderInference @NotNull BinaryFunction<? super YieldScope<? super T>, ? super CoroutineContinuation<? super UnitValue>, ? extends Object> block) {
        ParameterChecks.checkNotNullParameter(block, "block");
        BuilderIterator iterator = new BuilderIterator<>();
        // The same iterator fills both argument slots given next to the block, matching the
        // yield-scope and continuation parameters that block declares.
        iterator.setNextStep(IntrinsicsKt__IntrinsicsJvmKt.b(block, iterator, iterator));
        return iterator;
    }

    @SinceKotlin(version = "1.3")
    @NotNull
    public static final <T> LazySequence<T> sequence(@BuilderInference @NotNull BinaryFunction<? super YieldScope<? super T>, ? super CoroutineContinuation<? super UnitValue>, ? extends Object> block) {
        ParameterChecks.checkNotNullParameter(block, "block");
        return new LazySequence<T>() {
            @Override
            @NotNull
            public Iterator<T> iterator() {
                // A new iterator is built on each call, so the sequence can be walked more than
                // once, each pass running the block again.
                return SequenceBuilders.buildIterator(block);
            }
        };
    }
}
