/*
 * Frame listener that also receives errors paired with a long value.
 */
package unnamed;

public interface UncaughtErrorListener extends FrameListener {
    void onError(long value, Throwable error);
}
