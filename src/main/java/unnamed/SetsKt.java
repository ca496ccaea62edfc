/*
 * Returns a new LinkedHashSet holding the set's elements in their order, followed by the added
 * ones. Elements already present are dropped, and the input set is left unchanged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SetsKt extends SetsBase {
    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        int mapCapacity;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        // If the size of elements is known, the capacity hint is the sum; a set of 3 plus a list
        // of 4 gives 7.
        Number collectionSize = IterablesKt.collectionSizeOrNull(elements);
        if (collectionSize != null) {
            mapCapacity = set.size() + collectionSize.intValue();
        } else {
            // For an iterable of unknown size, the hint is twice the set's size, so a set of 3
            // gives 6.
            mapCapacity = set.size() * 2;
        }
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CollectionUtils.mapCapacity(mapCapacity));
        linkedHashSet.addAll(set);
        MutableCollectionsKt.addAll(linkedHashSet, elements);
        return linkedHashSet;
    }

    @NotNull
    public static final <T> Set<T> plus(@NotNull Set<? extends T> set, T t) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // The single element is added last, so it keeps its earlier position if it was already in
        // the set.
        LinkedHashSet<T> linkedHashSet = new LinkedHashSet<>(CollectionUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(t);
        return linkedHashSet;
    }
}
