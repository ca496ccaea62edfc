/*
 * Combines BaseListener and ExtendedListener into one type without adding members.
 */
package unnamed;

public interface DupContactsListener extends BaseListener, ExtendedListener {
}
