/*
 * Lazily computes bytes through computeBytes and caches them behind a weak reference, recomputing
 * after the collector clears them; getBytes locks the instance so concurrent callers never compute
 * at once.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class SoftCachedBytes extends KnownSignature {
  public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);

  /** Reference to the cached bytes. */
  public WeakReference<byte[]> cachedBytes = EMPTY;

  public SoftCachedBytes(byte[] sigBytes) {
    super(sigBytes);
  }

  @Override
  public final byte[] getBytes() {
    synchronized (this) {
      byte[] localBytes = cachedBytes.get();
      if (localBytes == null) {
        localBytes = computeBytes();
        cachedBytes = new WeakReference<>(localBytes);
      }

      return localBytes;
    }
  }

  public abstract byte[] computeBytes();
}
