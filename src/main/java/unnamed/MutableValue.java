package unnamed;

/**
 * A {@link FlowSource} and {@link ValueSource} whose value can be set.
 *
 * @param <T> data type that will be used
 */
public interface MutableValue<T> extends FlowSource<T>, ValueSource<T> {

  /**
   * Replaces the value seen through both FlowSource and ValueSource.
   */
  void setValue(T value);
}
