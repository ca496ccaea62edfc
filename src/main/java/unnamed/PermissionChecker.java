/*
 * A single-method contract that checks a permission and returns a boolean.
 */
package unnamed;

public interface PermissionChecker {

	boolean check(String permission, String[] optional, String callerTag);
}
