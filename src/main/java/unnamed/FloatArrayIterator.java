/*
 * Walks a float array from front to back and returns unboxed floats; hasNext compares the cursor
 * with the array length.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * A {@link FloatIterator} which iterates over an array of floats.
 */
public final class FloatArrayIterator extends FloatIterator {
    @NotNull
    public final float[] array;
    public int index;

    public FloatArrayIterator(@NotNull float[] array) {
        super();
        Intrinsics.f(array, "array");
        this.array = array;
    }

    @Override
    public float nextFloat() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the post-increment so a failed call leaves index at array.length, and reports
            // running out as NoSuchElementException, as the Iterator contract requires.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
