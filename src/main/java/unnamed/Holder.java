/*
 * Generic final class implementing Observer2, with no members of its own.
 */
package unnamed;

public final class Holder<T> implements Observer2<T> {
}
