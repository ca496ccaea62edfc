/*
 * Callback interface that receives one notification per frame with a time in milliseconds.
 */
package unnamed;

public interface FrameListener {
    void onFrame(long timeMillis);
}
