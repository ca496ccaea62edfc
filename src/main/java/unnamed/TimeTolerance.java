package unnamed;

import com.google.common.base.Preconditions;

import androidx.annotation.Nullable;

/**
 * A pair of non-negative tolerances, one before and one after a target time.
 */
public final class TimeTolerance {

  /**
   * The zero time tolerance.
   */
  public static final TimeTolerance zeroTolerance = new TimeTolerance(0, 0);

  /**
   * The maximum tolerance on both sides.
   */
  public static final TimeTolerance maxTolerance =
      new TimeTolerance(Long.MAX_VALUE, Long.MAX_VALUE);

  /**
   * Maximum tolerance before the target time, none after it.
   */
  public static final TimeTolerance previousSync =
      new TimeTolerance(Long.MAX_VALUE, 0);

  /**
   * No tolerance before the target time, maximum tolerance after it.
   */
  public static final TimeTolerance nextSync = new TimeTolerance(0, Long.MAX_VALUE);

  /**
   * The default time tolerance.
   */
  public static final TimeTolerance defaultTolerance = zeroTolerance;

  /**
   * Both values are in microseconds and never negative. Long.MAX_VALUE means unbounded on that
   * side.
   */
  public final long beforeMicros;
  public final long afterMicros;

  /**
   * Construct a new time tolerance.
   *
   * <p>{@code beforeMicros} and {@code afterMicros} must not be negative.
   *
   * @param beforeMicros The tolerance before the target time, in microseconds.
   * @param afterMicros The tolerance after the target time, in microseconds.
   */
  public TimeTolerance(long beforeMicros, long afterMicros) {
    // Negative tolerances are rejected at construction.
    Preconditions.checkArgument(beforeMicros >= 0);
    Preconditions.checkArgument(afterMicros >= 0);
    this.beforeMicros = beforeMicros;
    this.afterMicros = afterMicros;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || TimeTolerance.class != obj.getClass()) {
      return false;
    }
    TimeTolerance other = (TimeTolerance) obj;
    return (beforeMicros == other.beforeMicros) && (afterMicros == other.afterMicros);
  }

  @Override
  public int hashCode() {
    // Each cast keeps the low 32 bits. Example: maxTolerance hashes to -1 * 31 + -1 = -32. Equal
    // objects always get equal hashes.
    return (int) beforeMicros * 31 + (int) afterMicros;
  }
}
