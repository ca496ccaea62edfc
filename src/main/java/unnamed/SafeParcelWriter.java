/*
 * Writes fields into an Android Parcel in a tagged layout where each field opens with an int whose
 * low 16 bits hold the field id. Fixed-size values put their byte size in the high 16 bits;
 * variable-length values set those bits all to one and follow with a size int that
 * writeHeaderStart reserves and writeHeaderEnd back-fills. A whole object is framed by
 * beginObjectHeader and finishObjectHeader, which must receive the position the first returned.
 * Null values are dropped unless writeNull asks for a zero-size header.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class SafeParcelWriter {
   public static int beginObjectHeader(@NonNull Parcel parcel) {
      // 20293 is the field id marking an object header.
      return writeHeaderStart(parcel, 20293);
   }

   /**
    * Pass the exact value beginObjectHeader returned; the object's total byte length is then
    * stored in front of its fields.
    */
   public static void finishObjectHeader(@NonNull Parcel parcel, int start) {
      writeHeaderEnd(parcel, start);
   }

   public static void writeBoolean(@NonNull Parcel parcel, int fieldId, boolean value) {
      // A boolean takes a full 4-byte int, 1 for true and 0 for false.
      writeTypedHeader(parcel, fieldId, 4);
      parcel.writeInt(value ? 1 : 0);
   }

   public static void writeBundle(@NonNull Parcel parcel, int fieldId, @NonNull Bundle value, boolean writeNull) {
      // Despite @NonNull, null is handled: with writeNull a zero-size header is written and no
      // payload, otherwise the field is left out entirely.
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         parcel.writeBundle(value);
         writeHeaderEnd(parcel, start);
      }

   }

   public static void writeFloat(@NonNull Parcel parcel, int fieldId, float value) {
      writeTypedHeader(parcel, fieldId, 4);
      parcel.writeFloat(value);
   }

   public static void writeBinder(@NonNull Parcel parcel, int fieldId, @NonNull IBinder value, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         parcel.writeStrongBinder(value);
         writeHeaderEnd(parcel, start);
      }

   }

   public static void writeInt(@NonNull Parcel parcel, int fieldId, int value) {
      writeTypedHeader(parcel, fieldId, 4);
      parcel.writeInt(value);
   }

   public static void writeIntArray(@NonNull Parcel parcel, int fieldId, @NonNull int[] value, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         parcel.writeIntArray(value);
         writeHeaderEnd(parcel, start);
      }

   }

   public static void writeLong(@NonNull Parcel parcel, int fieldId, long value) {
      writeTypedHeader(parcel, fieldId, 8);
      parcel.writeLong(value);
   }

   public static <T extends Parcelable> void writeParcelable(@NonNull Parcel parcel, int fieldId, @NonNull T value, int flags, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         value.writeToParcel(parcel, flags);
         writeHeaderEnd(parcel, start);
      }

   }

   public static void writeString(@NonNull Parcel parcel, int fieldId, @NonNull String value, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         parcel.writeString(value);
         writeHeaderEnd(parcel, start);
      }

   }

   public static void writeStringList(@NonNull Parcel parcel, int fieldId, @NonNull List<String> value, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         parcel.writeStringList(value);
         writeHeaderEnd(parcel, start);
      }

   }

   public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int fieldId, @NonNull T[] value, int flags, boolean writeNull) {
      if (value == null) {
         if (writeNull) {
            writeTypedHeader(parcel, fieldId, 0);
         }
      } else {
         int start = writeHeaderStart(parcel, fieldId);
         int length = value.length;
         // Element count first, then one entry per element: a lone 0 int for null, or a
         // length-prefixed element.
         parcel.writeInt(length);

         for(int index = 0; index < length; ++index) {
            Parcelable item = value[index];
            if (item == null) {
               parcel.writeInt(0);
            } else {
               writeSizedParcelable(parcel, item, flags);
            }
         }

         writeHeaderEnd(parcel, start);
      }

   }

   // Writes a header with a placeholder size and returns the position right after it.
   public static int writeHeaderStart(Parcel parcel, int fieldId) {
      // -65536 is 0xFFFF0000, so the top 16 bits are all set to say the size lives in the next
      // int; fieldId must fit in 16 bits.
      parcel.writeInt(fieldId | -65536);
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   // Back-fills the size placeholder written by writeHeaderStart.
   public static void writeHeaderEnd(Parcel parcel, int start) {
      int end = parcel.dataPosition();
      // The placeholder is the int just before start; e.g. header at 0, placeholder at 4, start 8,
      // payload ending at 20 stores 12 there.
      parcel.setDataPosition(start - 4);
      parcel.writeInt(end - start);
      // Returning to end keeps later writes after the payload instead of over it.
      parcel.setDataPosition(end);
   }

   // Packs the field id and the payload size into a single int.
   public static void writeTypedHeader(Parcel parcel, int fieldId, int size) {
      // Example: fieldId 3 and size 4 give 3 | 262144 = 262147.
      parcel.writeInt(fieldId | size << 16);
   }

   public static <T extends Parcelable> void writeSizedParcelable(Parcel parcel, T value, int flags) {
      int sizePosition = parcel.dataPosition();
      // Reserves the slot for this element's byte length; the 1 written here is replaced once the
      // element is written.
      parcel.writeInt(1);
      int start = parcel.dataPosition();
      value.writeToParcel(parcel, flags);
      int end = parcel.dataPosition();
      parcel.setDataPosition(sizePosition);
      // end - start counts only the element's bytes, not the 4-byte slot itself.
      parcel.writeInt(end - start);
      parcel.setDataPosition(end);
   }
}
