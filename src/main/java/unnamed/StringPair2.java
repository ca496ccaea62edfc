package unnamed;

import java.util.Objects;

/** A pair of strings used as a cache key: a number and its country ISO. */
public final class StringPair2 {
  public final String first;
  public final String second;

  public StringPair2(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StringPair2)) {
      return false;
    }
    StringPair2 other = (StringPair2) o;
    return Objects.equals(first, other.first) && Objects.equals(second, other.second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }
}
