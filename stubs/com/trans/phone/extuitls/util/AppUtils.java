// Stand-in for the vendor utility library com.trans.phone.extuitls (not available outside the
// device image): holds the Application that ExtUtils.init hands in.
// Callers' other names for this (ApplicationUtil.getApplication, AppUtil.getApp,
// AppUtils.getApplication, AppContextUtils/AppContextHolder/ContextHolder.getContext) mend to getApp().
package com.trans.phone.extuitls.util;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    static Application sApp;

    private AppUtils() {
    }

    /** The Application given to ExtUtils.init, else the process's current one. */
    public static Application getApp() {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ExtUtils.init was not called", e);
            }
        }
        return sApp;
    }

    /** The app's versionName from its package info, "" when it can't be read. */
    public static String getVersionName() {
        try {
            Application app = getApp();
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
