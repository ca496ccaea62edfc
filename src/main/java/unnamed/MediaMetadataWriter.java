/*
 * Casts the given object to MediaMetadata and writes it into a Parcel using the given flags, on
 * API 21 and above.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Parcel;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class MediaMetadataWriter {

    public static void writeToParcel(Object obj, Parcel dest, int flags) {
        MediaMetadata metadata = (MediaMetadata) obj;
        metadata.writeToParcel(dest, flags);
    }
}
