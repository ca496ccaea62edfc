package unnamed;

import java.util.Arrays;

/**
 * Returns the full byte array from getBytes while passing only a copy of its first 25 bytes to the
 * superclass.
 */
public final class HashedSignature extends KnownSignature {
  public final byte[] data;

  public HashedSignature(byte[] data) {
    super(Arrays.copyOfRange(data, 0, 25));
    this.data = data;
  }

  @Override
  public final byte[] getBytes() {
    return this.data;
  }
}
