/*
 * Adds a matches test on a value to the ValueHandler contract.
 */
package unnamed;

public interface ValueMatcher<T> extends ValueHandler<T>
{
	boolean matches(T target);
}
