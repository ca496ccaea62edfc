package unnamed;

/**
 * Represents a disposable resource.
 */
public interface Disposable {
    /**
     * Dispose the resource.
     */
	void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return {@code true} if the object is disposed, otherwise {@code false}
     */
	boolean isDisposed();
}
