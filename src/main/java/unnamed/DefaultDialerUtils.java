/*
 * Checks whether this app is the default dialer and asks the user to make it one. isDefaultDialer
 * caches the managed-profile check in a static field on its first call. In a managed profile it
 * returns true without asking TelecomManager; otherwise it compares the app's package name with
 * the telecom default dialer package. requestDefaultDialer requests the dialer role on Android Q
 * and later, and launches the change-default-dialer intent on older versions. Both paths report
 * back through onActivityResult with REQUEST_CODE.
 */
package unnamed;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;
import android.telecom.TelecomManager;

import androidx.core.os.BuildCompat;

public class DefaultDialerUtils {
    public static String TAG = "DefaultAppUtil";
    public static int REQUEST_CODE = 11;

    /**
     * Stays null until the first isDefaultDialer call, is shared by all callers and is never
     * refreshed afterwards.
     */
    public static Boolean cachedIsManagedProfile;

    public static boolean isDefaultDialer(Context context) {
        if (cachedIsManagedProfile == null) {
            cachedIsManagedProfile =
                    ((UserManager) context.getSystemService(Context.USER_SERVICE)).isManagedProfile();
        }
        // A managed profile is always treated as the default dialer.
        if (cachedIsManagedProfile) {
            return cachedIsManagedProfile;
        } else {
            TelecomManager telecomManager =
                    (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager == null) {
                return false;
            }
            String defaultDialerPkgName = telecomManager.getDefaultDialerPackage();
            DebugLogger.debug(TAG, "defaultDialerPkgName:" + defaultDialerPkgName);
            String pkgName = context.getPackageName();
            return pkgName.equals(defaultDialerPkgName);
        }
    }

    public static void requestDefaultDialer(Activity activity) {
        if (BuildCompat.isAtLeastQ()) {
            RoleManager roleManager = activity.getSystemService(RoleManager.class);
            // When the role is unavailable or already held, no activity starts, so no result with
            // REQUEST_CODE ever arrives.
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                    activity.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    DebugLogger.error(TAG, "This app is the default dialer app");
                }
            }
        } else {
            try {
                Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
                intent.putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        activity.getPackageName());
                activity.startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                DebugLogger.warn(TAG, "ActivityNotFoundException" + e);
            }
        }
    }
}
