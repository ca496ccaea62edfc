/*
 * A lifecycle listener whose pause, resume and start callbacks all do nothing.
 */
package unnamed;

public class NoOpListener implements Lifecycle2 {
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }
}
