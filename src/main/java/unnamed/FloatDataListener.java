/*
 * Callback for timestamped float-array samples and a finish notification.
 */
package unnamed;

public interface FloatDataListener {

    void onData(long timestamp, float[] values);

    void onFinish();
}
