/*
 * Clock listener that is also told of a failure, with the remaining time in milliseconds and the
 * cause.
 */
package unnamed;

public interface FailureListener extends ClockListener {
    void onFailure(long timeRemainingMs, Throwable block);
}
