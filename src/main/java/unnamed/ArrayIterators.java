package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless holder for the static iteratorOf helper.
 */
public final class ArrayIterators {

  /**
   * Allows an array to be iterated over without allocating memory for lists.
   */
  @NotNull
  public static final <T> Iterator<T> iteratorOf(@NotNull T[] array) {
    rd1.f(array, "array");
    return new m8<>(array);
  }
}
