/*
 * Lazily filters another sequence, keeping the items whose predicate result equals sendWhen, so
 * true keeps matches and false keeps non-matches. Each iterator() call opens a fresh iterator on
 * the source. That iterator looks one item ahead with calcNext and caches the match in nextItem
 * until next() hands it out. The static getters give the inner iterator access to the outer
 * fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilteringSequence<T> implements Sequence<T> {
    @NotNull
    public final Sequence<T> sequence;
    public final boolean sendWhen;
    @NotNull
    public final Function1<T, Boolean> predicate;

    /**
     * Null arguments are rejected up front; the casts only narrow the wildcard generics, which is
     * sound because the fields are only read.
     */
    public FilteringSequence(@NotNull Sequence<? extends T> sequence, boolean sendWhen, @NotNull Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (Sequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    public static final Function1 getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean getSendWhen(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhen;
    }

    public static final Sequence getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        // Yields only the items whose predicate result equals sendWhen.
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            @Nullable
            public T nextItem;
            @NotNull
            public final Iterator<T> iterator = FilteringSequence.getSequence(FilteringSequence.this).iterator();
            // -1: not computed yet, 0: no more items, 1: nextItem is ready
            public int nextState = -1;

            /**
             * Pulls source items until one passes; for example, with source 1, 2, 3, 4, predicate
             * "is even" and sendWhen false, successive calls cache 1 and then 3, and the third
             * call exhausts the source and sets the state to 0.
             */
            public final void calcNext() {
                while (iterator.hasNext()) {
                    T item = iterator.next();
                    if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(item)).booleanValue() == FilteringSequence.getSendWhen(FilteringSequence.this)) {
                        nextItem = item;
                        nextState = 1;
                        return;
                    }
                }
                nextState = 0;
            }

            @Override
            public boolean hasNext() {
                // Repeated hasNext calls do not skip items, because the state stays 1 until next()
                // consumes the cached item.
                if (nextState == -1) {
                    calcNext();
                }
                return nextState == 1;
            }

            @Override
            public T next() {
                if (nextState == -1) {
                    calcNext();
                }
                if (nextState == 0) {
                    throw new NoSuchElementException();
                }
                T item = this.nextItem;
                // Clearing the cache drops the reference, and resetting the state to -1 makes the
                // following call scan again.
                this.nextItem = null;
                nextState = -1;
                return item;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
