/*
 * Builds one list from a mix of single values and spread sources. Single values go in with add,
 * while addSpread unpacks arrays, collections, other iterables and iterators in order. The result
 * is read back with size and toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Helper for creating Lists with Spread functionality.
 */
public class ObjectListBuilder {
    public final ArrayList<Object> items;

    public ObjectListBuilder(int capacity) {
        items = new ArrayList<>(capacity);
    }

    public void add(Object value) {
        items.add(value);
    }

    /**
     * Spread values from [source] into the builder.
     */
    public void addSpread(Object source) {
        // A null source adds nothing instead of failing.
        if (source == null) return;

        if (source instanceof Object[]) {
            Object[] arrayValues = (Object[]) source;
            int count = arrayValues.length;
            if (count > 0) {
                // Grows the list once for the whole array so the following add does not resize it
                // repeatedly; empty arrays skip this.
                items.ensureCapacity(items.size() + count);
                Collections.addAll(items, (Object[]) source);
            }
        } else if (source instanceof Collection) {
            // Collection is tested before Iterable because every Collection is also Iterable, and
            // addAll copies it in one call.
            items.addAll((Collection) source);
        } else if (source instanceof Iterable) {
            for (Object v : ((Iterable) source)) {
                items.add(v);
            }
        } else if (source instanceof Iterator) {
            // The iterator is consumed, so it is exhausted once this returns.
            for (Iterator it = (Iterator) source; it.hasNext(); ) {
                items.add(it.next());
            }
        } else {
            // Any other type, for example a single String, is rejected rather than added as one
            // element.
            throw new UnsupportedOperationException(
                    "Don't know how to spread " + source.getClass());
        }
    }

    public Object[] toArray(Object[] out) {
        // Fills and returns out when it is large enough, otherwise returns a new array of the same
        // runtime type.
        return items.toArray(out);
    }

    public int size() {
        return items.size();
    }
}
