package unnamed;

import android.os.Build;

/**
 * Static access to the device API level through Build.VERSION.SDK_INT.
 */
public class SdkUtils {
   // The argument is ignored; the running SDK level is always returned.
   public static int getSdkVersion(int sdkLevel) {
      return Build.VERSION.SDK_INT;
   }
}
