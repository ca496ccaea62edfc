/*
 * Pairs a name with a softly held cached image that the garbage collector may clear under memory
 * pressure.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftCacheEntry {
    public SoftReference<AthenaEventManager.CachedImage> cachedImage;
    public String name;
}
