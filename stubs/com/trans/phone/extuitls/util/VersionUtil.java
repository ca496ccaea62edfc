// Stand-in for the vendor utility library com.trans.phone.extuitls: the app's external version
// (its versionName). Shrunk name in callers: b.a() = getExternalVersion().
package com.trans.phone.extuitls.util;

import android.content.pm.PackageManager;

public final class VersionUtil {
    private VersionUtil() {
    }

    public static String getExternalVersion() {
        try {
            String name = AppUtils.getApp().getPackageManager()
                    .getPackageInfo(AppUtils.getApp().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
