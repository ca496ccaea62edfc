/*
 * Maps a digit-only marker string to a display name: "0" returns the given markerName, other
 * numbers index the marker_list string array, and empty or non-digit input yields "".
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.torbedex.identifynum.sdk.R

object MarkerNames {
  /**
   * 根据标记编号获取标记名称
   */
  fun getMarkerName(context: Context, marker: String, markerName: String): String {
    var result: String?
    if (marker.isNotEmpty() && TextUtils.isDigitsOnly(marker)) {
      result = when (marker.toInt()) {
        0 -> markerName

        -1 -> ""
        else -> {
          runCatching {
            // Example: "3" returns element 3, while an index past the array's end throws and falls
            // back to "".
            context.resources.getStringArray(R.array.marker_list)[marker.toInt()]
          }.getOrDefault("")
        }
      }
    } else {
      result = ""
    }
    return result
  }
}
