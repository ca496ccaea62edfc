/*
 * Callbacks for transition, finish and scroll events; every method defaults to doing nothing.
 */
package unnamed;

public interface TransitionListener {
    default void onTransition(int i, int i2, int i3, float f) {
    }

    default void onFinished() {
    }

    default void onScrolled(int i, int i2) {
    }
}
