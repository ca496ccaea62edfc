package unnamed;

/** Operation that accepts a value and may throw an exception. */
public interface ThrowingConsumer<T>
{

	/**
	 * Unlike java.util.function.Consumer, this may throw checked exceptions, so callers must catch
	 * Exception.
	 */
	void accept(T data) throws Exception;
}
