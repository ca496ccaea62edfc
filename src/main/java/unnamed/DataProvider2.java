/*
 * Declares a source that hands out one Value subtype through get().
 */
package unnamed;

public interface DataProvider2<T extends Value> {
    T get();
}
