/*
 * Wraps an int whose 32 bits are read as an unsigned value, for equality, hashing, ordering and
 * text. equals and hashCode delegate to static helpers that work on the raw int.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.IntrinsicConstEvaluation;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.5")
@JvmInline
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
public final class UnsignedInt implements Comparable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final int value;

    @PublishedApi
    @IntrinsicConstEvaluation
    public UnsignedInt(int i) {
        this.value = i;
    }

    @NotNull
    public static String toUnsignedString(int value) {
        // Masking into a long drops the sign extension, so -1 prints as 4294967295 and 5 prints as
        // 5.
        return Long.toString(value & 0xFFFFFFFFL);
    }

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException when other is not an UnsignedInt.
        int otherValue = ((UnsignedInt) other).getValue();
        return zv3.a(getValue(), otherValue);
    }

    @Override
    @NotNull
    public String toString() {
        return toUnsignedString(this.value);
    }

    public static final UnsignedInt fromInt(int i) {
        return new UnsignedInt(i);
    }

    @PublishedApi
    @IntrinsicConstEvaluation
    public static int constructorImpl(int intValue) {
        return intValue;
    }

    public static boolean equalsImpl(int value, Object other) {
        // Anything other than an UnsignedInt, including null, is unequal; two wrappers match when
        // their raw bits are the same.
        if (!(other instanceof UnsignedInt)) {
            return false;
        }
        return value == ((UnsignedInt) other).getValue();
    }

    public static int hashCodeImpl(int value) {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.value, other);
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The argument is ignored; this only runs the no-argument constructor.
         */
        public Companion(xa0 defaultConstructorMarker) {
            this();
        }
    }
}
