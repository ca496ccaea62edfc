/*
 * Reports the end of an operation: either success, or failure with its Throwable.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();

    void onError(Throwable throwable);
}
