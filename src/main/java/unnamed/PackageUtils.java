/*
 * Answers questions about other packages through PackageManager. isPackageUsable chains the
 * checks: a null context or empty name fails at once, then the package must be installed, its
 * enabled setting must not be DISABLED, and its ApplicationInfo must report enabled.
 * hasLaunchIntent and isApplicationEnabled turn lookup failures into false. isPackageInstalled
 * asserts non-null arguments first and maps NameNotFoundException to false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsario.base.utils.Assert;

public class PackageUtils {

    public  static boolean isPackageUsable(String packageName, Context context) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        AppLogger.d("PackageUtils", "packageName = " + packageName);
        boolean packageInstalled = isPackageInstalled(packageName, context);
        if (packageInstalled) {
            // Only the explicit DISABLED state stops the check here; any other setting is left for
            // the ApplicationInfo check, which gives the final answer.
            boolean isDisabled =
                    (context.getPackageManager().getApplicationEnabledSetting(packageName)
                            == PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
            if (!isDisabled) {
                boolean whatsAppEnabled = isApplicationEnabled(packageName, context);
                AppLogger.d("PackageUtils", "whatsAppEnabled = " + whatsAppEnabled);
                return whatsAppEnabled;
            } else {
                AppLogger.d("PackageUtils", "isDisabled = false");
            }
        }
        AppLogger.d("PackageUtils", "packageInstalled = " + packageInstalled);
        return false;
    }

    public static boolean hasLaunchIntent(String packageName, Context context) {
        if(null==context||TextUtils.isEmpty(packageName)){
            return false;
        }
        Intent launch = null;
        // Any exception from the lookup is logged and treated as no launch intent, as is a null
        // result.
        try {
            launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            AppLogger.w("PackageUtils","isPackageEnabledQuery Exception "+e);
        }
        return launch != null;
    }
    public static boolean isPackageInstalled(@NonNull String packageName, @NonNull Context context) {
        Assert.isNotNull(packageName);
        Assert.isNotNull(context);
        try {
            // With flags 0 only basic info is requested; an unknown name throws
            // NameNotFoundException, which the catch below turns into false.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null && info.packageName != null) {
                AppLogger.d("PackageUtils.isPackageInstalled", packageName + " is found");
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.w("PackageUtils.isPackageInstalled", packageName + " is NOT found");
            return false;
        }
    }

    public static boolean isApplicationEnabled(String packageName, Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo appInfo = null;
        try {
            // A missing package leaves appInfo null, which yields false.
            appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {}
        return appInfo != null && appInfo.enabled;
    }
}
