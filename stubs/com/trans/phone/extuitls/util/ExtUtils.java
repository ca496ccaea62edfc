// Stand-in for the vendor utility library com.trans.phone.extuitls: its entry point, which keeps
// the Application for AppUtils.getApp().
package com.trans.phone.extuitls.util;

import android.app.Application;

public final class ExtUtils {
    private ExtUtils() {
    }

    public static void init(Application app) {
        AppUtils.sApp = app;
    }
}
