/*
 * Static UI helpers. They check whether any activity handles an intent action, search an array,
 * filter double clicks using one shared timestamp, and switch to light system bars when the theme,
 * an app flag and the platform all allow it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.android.contacts.ContactsApplication;
import com.android.contacts.R;

import java.util.List;

/**
 * Utility methods for UI.
 */
public class ContactsUiUtils {

  /**
   * Shared by every caller of isDoubleClick, and written only when a click is not counted as a
   * double click.
   */
  public static long lastClickTime;


  public static boolean isActivityAvailable(Context context, String intentStr) {
    // A null or empty action gives false without querying. If the query throws, the stack trace is
    // printed and the result is also false.
    if (intentStr != null && !intentStr.isEmpty()) {
      try {
        Intent intent = new Intent(intentStr);
        List<ResolveInfo> resolveInfoList =
            context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfoList.size() > 0) {
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  public static int indexOfObject(Object[] array, Object target) {
    for (int i = 0; i < array.length; i++) {
      // Calls equals on each element, so a null element throws. The first matching index is
      // returned.
      if (array[i].equals(target)) return i;
    }
    return -1;
  }


  public static boolean isDoubleClick() {
    long curtime = System.currentTimeMillis();
    long diffTime = curtime - lastClickTime;
    // With the last click at 1000, a click at 1300 returns true and the timestamp stays at 1000. A
    // click at 1600 returns false and stores 1600. A difference of zero or less counts as a new
    // click.
    if (0 < diffTime && diffTime < 500) {
      return true;
    }

    lastClickTime = curtime;
    return false;
  }



  public static void applyLightSystemUi(Activity activity) {
    // Use light status and navigation bars with the light theme.
    if (activity.getResources().getBoolean(R.bool.contacts_light_theme)
        && ContactsApplication.lightSystemUiEnabled
        && SystemBarThemeUtils.isLightSystemUiSupported()) {
      // These two flags replace all the visibility flags on the decor view.
      activity
          .getWindow()
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                  | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
  }
}
