/*
 * Memoizes lists of classes keyed by an ordered triple of classes. get() borrows one shared,
 * mutable key so that lookups need not allocate, while put() stores fresh keys. Every map access
 * is synchronized on the map.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A class for memoizing 3-element Class key tuples.
 */
public class TripleClassCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    // Guarded by itself.
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third) {
        // getAndSet(null) gives this caller sole use of the key, and a concurrent caller sees null
        // and allocates its own.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.set(first, second, third);
        }

        final List<Class<?>> result;
        synchronized (cache) {
            // Null means this exact ordered triple has not been stored.
            result = cache.get(key);
        }
        // The key goes back only after the lookup ends, because another thread may mutate it once
        // it is returned.
        reusableKey.set(key);
        return result;
    }

    public void put(
            @NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third, @NonNull List<Class<?>> types) {
        synchronized (cache) {
            // A new key is required because storing the reusable one would let later get() calls
            // change a key already in the map.
            cache.put(new MultiClassKey(first, second, third), types);
        }
    }
}
