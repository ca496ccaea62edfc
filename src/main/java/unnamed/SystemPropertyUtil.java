/*
 * Reads system properties by key through TranSystemProperties: as a plain string, as a string with
 * a caller-supplied fallback, or as an int with a fallback, boxed into Integer.
 */
package unnamed;

import android.content.Context;

import com.transsion.hubsdk.api.os.TranSystemProperties;

/** SystemProperty 工具类 */
public class SystemPropertyUtil {

  public static String getString(Context context, String key) {
    return TranSystemProperties.get(key);
  }

  public static String getStringWithDefault(
      Context context, String key, String defaultValue) {
    return TranSystemProperties.get(key, defaultValue);
  }

  public static Integer getInt(Context context, String key, int defaultValue) {
    return TranSystemProperties.getInt(key, defaultValue);
  }

}
