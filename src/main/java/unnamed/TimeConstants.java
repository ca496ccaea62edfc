/*
 * Drift tolerance in nanoseconds, read in minutes from a system property that defaults to 15.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {

    public static final long driftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));

}
