/*
 * Builds encoded duration longs. The value is shifted left one bit, and the low bit records the
 * unit: 0 for nanoseconds and 1 for milliseconds. toDuration uses the nanosecond encoding when the
 * value fits and otherwise clamps it to milliseconds.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.time.DurationUnit;
import kotlin.time.ExperimentalTime;

import org.jetbrains.annotations.NotNull;

public final class DurationConversionsKt {
	public static final long durationOf(long normalValue, int unitDiscriminator) {
		// The discriminator fills the lowest bit, so 5 with discriminator 1 becomes (5 << 1) + 1 =
		// 11.
		return Duration.fromRawValue((normalValue << 1) + unitDiscriminator);
	}

	public static final long durationOfNormalValue(long normalValue, int unitDiscriminator) {
		return durationOf(normalValue, unitDiscriminator);
	}

	public static final long durationOfNanos(long normalNanos) {
		return Duration.fromRawValue((normalNanos << 1));
	}

	public static final long durationOfMillis(long normalMillis) {
		return Duration.fromRawValue((normalMillis << 1) + 1);
	}

	public static final long durationOfMillisNormalized(long millis) {
		return durationOfMillis(millis);
	}

	/**
	 * Equal to Long.MAX_VALUE shifted right by one, so the shift in durationOfMillis cannot
	 * overflow.
	 */
	private static final long MAX_MILLIS = 4611686018427387903L;

	/**
	 * Values whose magnitude is beyond this bound, once converted to nanoseconds, are encoded in
	 * milliseconds instead.
	 */
	private static final long MAX_NANOS = 4611686018426999999L;

	@SinceKotlin(version = "1.6")
	@WasExperimental(markerClass = ExperimentalTime.class)
	public static final long toDuration(long value, @NotNull DurationUnit unit) {
		Intrinsics.checkNotNullParameter(unit, "unit");
		DurationUnit nanos = DurationUnit.NANOSECONDS;
		// The nanosecond bound is converted into the caller's unit, so the range test runs in that
		// unit before value itself is converted.
		long maxNsInUnit = DurationUnitKt.convertDurationUnitOverflow(MAX_NANOS, nanos, unit);
		// Values inside the range are stored as nanoseconds. Others are converted to milliseconds
		// and clamped to plus or minus MAX_MILLIS.
		return (new LongRange(-maxNsInUnit, maxNsInUnit)).contains(value) ? durationOfNanos(DurationUnitKt.convertDurationUnitOverflow(value, unit, DurationUnit.NANOSECONDS)) : durationOfMillis(RangesKt.coerceIn(DurationUnitKt.convertDurationUnit(value, unit, DurationUnit.MILLISECONDS), -MAX_MILLIS, MAX_MILLIS));
	}

	public static final long millisToNanosNormalized(long millis) {
		return millisToNanos(millis);
	}

	public static final long millisToNanos(long millis) {
		return millis * 1000000L;
	}
}
