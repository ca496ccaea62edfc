/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded parcel. It reads tagged fields
 * until the object's end position and then calls the constructor. Fields may arrive in any order,
 * and ids without a case are skipped, so unknown fields are tolerated.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new RootTelemetryConfiguration[size];
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    // Returns the position where this object's data ends, which serves as the loop bound.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Fields absent from the parcel keep these defaults of false or 0.
    boolean firstFlag = false;
    boolean secondFlag = false;
    int first = 0;
    int second = 0;
    int third = 0;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
      default:
        SafeParcelReader.skipUnknownField(in, header);
        break;
      case 5:
        third = SafeParcelReader.readInt(in, header);
        break;
      case 4:
        second = SafeParcelReader.readInt(in, header);
        break;
      case 3:
        secondFlag = SafeParcelReader.readBoolean(in, header);
        break;
      case 2:
        firstFlag = SafeParcelReader.readBoolean(in, header);
        break;
      case 1:
        first = SafeParcelReader.readInt(in, header);
        break;
      }
    }
    // Checks that the read position matches the end position after the loop.
    SafeParcelReader.ensureAtEnd(in, end);
    return new RootTelemetryConfiguration(first, firstFlag, secondFlag, second, third);
  }
}
