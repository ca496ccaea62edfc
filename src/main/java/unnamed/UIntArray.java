/*
 * Iterates over a plain int array and yields each element as an unsigned UInt, from front to back.
 * Removal is refused.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
@SinceKotlin(version = "1.3")
@ExperimentalUnsignedTypes
public final class UIntArray implements Collection<UInt>, KMappedMarker {


    @NotNull
    public static Iterator<UInt> createIterator(@NotNull int[] array) {
        return new UIntIterator(array);
    }

    public static final class UIntIterator implements Iterator<UInt>, KMappedMarker {
        /**
         * Position of the next element to read; it starts at 0 and only increases.
         */
        public int index;

        @NotNull
        public final int[] array;

        public UIntIterator(@NotNull int[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        /**
         * Returns the raw int value without boxing. Past the end of the array it throws
         * NoSuchElementException with the current index as the message.
         */
        public int nextUInt() {
            int i = this.index;
            int[] array = this.array;
            if (i < array.length) {
                this.index = i + 1;
                int u = UInt.constructorImpl(array[i]);
                return u;
            } else {
                throw new NoSuchElementException(String.valueOf(this.index));
            }
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override
        public UInt next() {
            // Boxes the value from nextUInt, so both methods share one index and the same
            // end-of-array check.
            return UInt.boxImpl(nextUInt());
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
