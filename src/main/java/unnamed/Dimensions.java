/*
 * Mutable width and height pair with value equality, a hash built from both fields, and a
 * WIDTHxHEIGHT string form.
 */
package unnamed;

public final class Dimensions {

  public int width;
  public int height;

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Dimensions) {
      Dimensions other = (Dimensions) o;
      return width == other.width && height == other.height;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: 2x3 hashes to 2*32713+3 = 65429.
    return width * 32713 + height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
