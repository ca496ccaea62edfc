package unnamed;

/**
 * Interface for a cancellable operation.
 */
public interface Cancellable {

  /**
   * Cancels the operation.
   */
  boolean cancel();
}
