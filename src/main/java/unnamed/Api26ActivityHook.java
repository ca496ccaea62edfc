package unnamed;

import android.app.Activity;

import androidx.annotation.RequiresApi;

/**
 * Usable only from API 26, so callers must check the SDK level first.
 */
@RequiresApi(26)
public final class Api26ActivityHook implements ActivityCallback {
  // Nothing to do on this API level.
  @Override public void onActivity(Activity activity) {}
}
