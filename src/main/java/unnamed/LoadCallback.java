package unnamed;

/**
 * onStart and onProgress are optional. Every implementer must handle completion, error and cancel.
 */
public interface LoadCallback {

    default void onStart() {
    }

    default void onProgress() {
    }

    void onComplete();

    void onError(Exception e);

    void onCancel();
}
