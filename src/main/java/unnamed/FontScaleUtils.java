package unnamed;

import android.content.Context;

/** Whether the user picked one of the large font sizes. */
public final class FontScaleUtils {
  private FontScaleUtils() {}

  public static boolean isLargeFont(Context context) {
    return context.getResources().getConfiguration().fontScale > 1.15f;
  }
}
