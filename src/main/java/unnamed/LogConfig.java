/*
 * Holds a shared marker instance in a volatile field. The init and level methods do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

public final class LogConfig {
  public static volatile MarkerInterface instance = new MarkerImpl();

  @TargetApi(Build.VERSION_CODES.P)
  public static void onInit() {}

  public static void setLevel(int level) {}
}
