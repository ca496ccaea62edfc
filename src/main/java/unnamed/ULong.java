/*
 * Java form of Kotlin's unsigned 64-bit value class. It wraps a long whose bits are read as
 * unsigned. The static Impl methods work on a raw long, and the instance methods call them with
 * data. box and unbox convert between the raw long and the wrapper.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.IntrinsicConstEvaluation;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
@SinceKotlin(version = "1.5")
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
public final class ULong implements Comparable {
  @NotNull
  public static final Companion Companion = new Companion(null);
  public final long data;

  @PublishedApi
  @IntrinsicConstEvaluation
  public ULong(long data) {
    this.data = data;
  }

  @NotNull
  public static String toStringImpl(long value) {
    return UnsignedLongUtil.toUnsignedString(value);
  }

  @Override
  public int compareTo(Object other) {
    // Throws ClassCastException when other is not a ULong.
    long otherValue = ((ULong) other).unbox();
    // Unsigned order: data of -1L stands for 18446744073709551615, so it compares greater than
    // ULong(1).
    return UnsignedLongUtil.compareUnsigned(unbox(), otherValue);
  }

  @Override
  @NotNull
  public String toString() {
    return toStringImpl(data);
  }

  public static final ULong box(long value) {
    return new ULong(value);
  }

  @PublishedApi
  @IntrinsicConstEvaluation
  public static long constructorImpl(long value) {
    return value;
  }

  /**
   * Equal only to another ULong holding the same 64 bits.
   */
  public static boolean equalsImpl(long value, Object other) {
    if (!(other instanceof ULong)) {
      return false;
    }
    return value == ((ULong) other).unbox();
  }

  public static int hashCodeImpl(long value) {
    // Matches Long's hash, so equal values hash alike.
    return Long.hashCode(value);
  }

  @Override
  public boolean equals(Object other) {
    return equalsImpl(data, other);
  }

  public final long unbox() {
    return data;
  }

  @Override
  public int hashCode() {
    return hashCodeImpl(data);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
      this();
    }
  }
}
