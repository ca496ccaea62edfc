package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * Merges the items of a list into each other where they allow it.
 */
public final class ItemMerger {

    /**
     * Defines if another item can be merged into one item.
     */
    public interface Mergeable<T> {

        /**
         * Returns whether this item can be merged in.
         */
        boolean canMerge(T other, Context context);

        /**
         * Merges in another item.
         */
        void mergeFrom(T other);

    }

    public static <T extends Mergeable<T>> void mergeAll(List<T> sortedList, Context context) {
        // Cap the maximum number of items that we'll try to merge.
        int size = sortedList.size();
        // Lists over 20 items are returned untouched, unmerged and with any nulls kept, because
        // the pairwise pass is quadratic.
        if (size > 20) {
            return;
        }

        for (int i = 0; i < size; i++) {
            T primary = sortedList.get(i);
            if (primary == null) {
                continue;
            }
            for (int j = i + 1; j < size; j++) {

                T secondary = sortedList.get(j);
                if (secondary == null) {
                    continue;
                }
                // The earlier item absorbs the later one when it can; otherwise the later one may
                // absorb it.
                if (primary.canMerge(secondary, context)) {
                    primary.mergeFrom(secondary);
                    // Don't remove item (which shifts all the elements to the left) since that
                    // will be expensive for an ArrayList. Instead null it out so it gets
                    // filtered out later.
                    sortedList.set(j, null);
                } else if (secondary.canMerge(primary, context)) {
                    secondary.mergeFrom(primary);
                    sortedList.set(i, null);
                    // Primary is gone now, so stop comparing it and move on to the next i.
                    break;
                }
            }
        }
        // Now clean up the list to remove the nulls.
        Iterator<T> iterator = sortedList.iterator();
        // This removes every null, including nulls already in the input. The list must allow set
        // and iterator removal.
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
    }
}
