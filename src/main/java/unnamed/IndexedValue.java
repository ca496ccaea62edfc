package unnamed;

/**
 * Value object combining an int index with its associated value.
 */
public class IndexedValue<T> {

  /**
   * Both fields are public and mutable; value may be null.
   */
  public int index;
  public T value;

  public IndexedValue(int index, T value){
    this.index = index;
    this.value = value;
  }

}
