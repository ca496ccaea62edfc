/*
 * Boxed wrapper for an unsigned 16-bit value stored in a signed short. The static *Impl methods
 * work on the raw short, and the instance methods delegate to them, so boxed and raw forms agree
 * on hash, equality and text. The unsigned meaning comes from masking with 0xFFFF before comparing
 * or printing.
 */
package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.IntrinsicConstEvaluation;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(
   version = "1.5"
)
@WasExperimental(
   markerClass = {ExperimentalUnsignedTypes.class}
)
@JvmInline
public final class UShort implements Comparable {
   public final short data;
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   @PublishedApi
   @IntrinsicConstEvaluation
   public UShort(short data) {
      this.data = data;
   }

   @IntrinsicConstEvaluation
   @PublishedApi
   public static short constructorImpl(short data) {
      // Returns the raw short unchanged; only box allocates a wrapper.
      return data;
   }

   public static final UShort box(short data) {
      return new UShort(data);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.data);
   }

   public static int hashCodeImpl(short value) {
      // Hashes the signed short; this stays consistent with equality because equal values have
      // identical bits.
      return Short.hashCode(value);
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.data, other);
   }

   // Only another UShort with the same bits is equal; a Short with the same value is not.
   public static boolean equalsImpl(short value, Object other) {
      if (!(other instanceof UShort)) {
         return false;
      } else {
         short otherData = ((UShort)other).unbox();
         if (value != otherData) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final short unbox() {
      return this.data;
   }

   @Override
   public int compareTo(Object other) {
      // Throws ClassCastException if other is not a UShort. Masking puts data -1 at 65535, so it
      // compares greater than 1, where signed order would put it lower.
      short otherData = ((UShort)other).unbox();
      // Compares both values as unsigned 16-bit numbers.
      return Intrinsics.compare(unbox() & '\uffff', otherData & '\uffff');
   }

   @Override
   @NotNull
   public String toString() {
      return toStringImpl(this.data);
   }

   @NotNull
   public static String toStringImpl(short value) {
      // Prints the unsigned value, so data -1 prints "65535".
      return String.valueOf(value & '\uffff');
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
