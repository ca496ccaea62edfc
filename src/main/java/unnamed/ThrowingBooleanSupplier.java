/*
 * Like BooleanSupplier, but getAsBoolean may throw any checked Exception.
 */
package unnamed;

public interface ThrowingBooleanSupplier {
  boolean getAsBoolean() throws Exception;
}
