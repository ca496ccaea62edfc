/*
 * MarkerInterface implementation with no state and only a no-argument constructor.
 */
package unnamed;

public final class MarkerImpl implements MarkerInterface {
    public MarkerImpl() {
    }
}
