package unnamed;

import android.util.LruCache;

/**
 * An LRU cache whose values can all be marked expired at once: an expired value is still returned
 * by {@link #getPossiblyExpired} until it is replaced, but {@link #get} no longer returns it.
 */
public final class ExpirableCache<K, V> {
  private static final class Entry<V> {
    final V value;
    final int generation;

    Entry(V value, int generation) {
      this.value = value;
      this.generation = generation;
    }
  }

  private final LruCache<K, Entry<V>> cache;
  private int generation;

  private ExpirableCache(int maxSize) {
    cache = new LruCache<>(maxSize);
  }

  public static <K, V> ExpirableCache<K, V> create(int maxSize) {
    return new ExpirableCache<>(maxSize);
  }

  public synchronized V get(K key) {
    Entry<V> entry = cache.get(key);
    return entry != null && entry.generation == generation ? entry.value : null;
  }

  public synchronized V getPossiblyExpired(K key) {
    Entry<V> entry = cache.get(key);
    return entry != null ? entry.value : null;
  }

  public synchronized void put(K key, V value) {
    cache.put(key, new Entry<>(value, generation));
  }

  public synchronized void expireAll() {
    generation++;
  }

  public synchronized void clear() {
    cache.evictAll();
  }
}
