/*
 * Callback that receives a time in milliseconds on each tick.
 */
package unnamed;

public interface ClockListener {
    void onTick(long millis);
}
