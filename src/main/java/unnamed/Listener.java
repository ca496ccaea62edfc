package unnamed;

/**
 * Receives a {@link RequestCallback} result.
 */
public interface Listener<T> {

  /**
   * Called with the RequestCallback that holds the outcome.
   */
  void onResult(RequestCallback<T> result);
}
