package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Asks the loader to write what it finds back into the call log's cached columns. */
public final class CallLogRequest {
  /** Only with the permission to write the call log. */
  public static boolean isEnabled(Context context) {
    return context.checkSelfPermission(Manifest.permission.WRITE_CALL_LOG)
        == PackageManager.PERMISSION_GRANTED;
  }
}
