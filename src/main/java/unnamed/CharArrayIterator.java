/*
 * Walks a char array from index 0 upward, one char per nextChar() call.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class CharArrayIterator extends AbstractCharIterator {
    public int position;
    @NotNull
    public final char[] array;

    public CharArrayIterator(@NotNull char[] array) {
        NullChecks.checkParameterNotNull(array, "array");
        this.array = array;
    }

    @Override
    public char nextChar() {
        try {
            return this.array[position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so position stays at array.length after a read past the end,
            // keeping hasNext() false.
            --this.position;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return position < array.length;
    }
}
