/*
 * Caches phone metadata objects as they are reported loaded, keyed by a value that a pluggable
 * extractor takes from each one. One factory keys the cache by the Integer from a(); the other
 * keys it by the String from d(). Callers then look metadata up by key with get.
 */
package unnamed;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PhoneMetadataCache<T> implements PhoneMetadataListener {
  public interface KeyExtractor<T> {
    T extract(Phonemetadata$PhoneMetadata metadata);
  }

  public final KeyExtractor<T> keyExtractor;
  public final ConcurrentMap<T, Phonemetadata$PhoneMetadata> metadataCache =
      new ConcurrentHashMap<>();

  public static PhoneMetadataCache<Integer> forCountryCode() {
    return new PhoneMetadataCache<>(
        new KeyExtractor<Integer>() {
          @Override
          public Integer extract(Phonemetadata$PhoneMetadata metadata) {
            return metadata.a();
          }
        });
  }

  public static PhoneMetadataCache<String> forRegionCode() {
    return new PhoneMetadataCache<>(
        new KeyExtractor<String>() {
          @Override
          public String extract(Phonemetadata$PhoneMetadata metadata) {
            return metadata.d();
          }
        });
  }

  public PhoneMetadataCache(KeyExtractor<T> keyExtractor) {
    this.keyExtractor = keyExtractor;
  }

  @Override
  public void onMetadataLoaded(Phonemetadata$PhoneMetadata metadata) {
    // A later object with the same key replaces the earlier one. ConcurrentHashMap rejects null
    // keys, so an extractor that returns null makes this call throw.
    metadataCache.put(keyExtractor.extract(metadata), metadata);
  }

  public KeyExtractor<T> getKeyExtractor() {
    return keyExtractor;
  }

  public Phonemetadata$PhoneMetadata get(T key) {
    // A null key returns null directly, since the concurrent map cannot be queried with null.
    return key != null ? metadataCache.get(key) : null;
  }
}
