/*
 * Holds two shared ResumeToken sentinels and converts between milliseconds and nanoseconds.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ChannelSentinelsKt {
  @NotNull
  public static final ResumeToken REMOVED_TASK;
  @NotNull
  public static final ResumeToken CLOSED_EMPTY;

  public static final ResumeToken getClosedEmpty() {
    return CLOSED_EMPTY;
  }

  public static final ResumeToken getRemovedTask() {
    return REMOVED_TASK;
  }

  public static final long millisToNanos(long Suspension) {
    // Zero or negative input gives 0. Input at or above 9223372036854 would overflow when
    // multiplied by 1,000,000, so it saturates at Long.MAX_VALUE. For example, 5 gives 5,000,000.
    return Suspension > 0L
        ? (Suspension >= 9223372036854L ? Long.MAX_VALUE : Suspension * 1000000L)
        : 0L;
  }

  public static final long nanosToMillis(long Suspension) {
    // Integer division truncates, so 1,999,999 gives 1.
    return Suspension / 1000000;
  }

  static {
    REMOVED_TASK = new ResumeToken("REMOVED_TASK");
    CLOSED_EMPTY = new ResumeToken("CLOSED_EMPTY");
  }
}
