package com.android.contacts;

import android.app.Application;
import android.content.Context;

/**
 * The contacts half of the app. It runs inside the dialer's Application, which creates it and
 * forwards onCreate/onTerminate to it; contacts code reaches the app through getInstance().
 */
public final class ContactsApplication {
    private static Application instance;
    /** The contacts screens draw light status and navigation bars (ContactsUiUtils.applyLightSystemUi). */
    public static boolean lightSystemUiEnabled = true;

    private final Application application;

    public ContactsApplication(Application application) {
        this.application = application;
    }

    public void onCreate() {
        instance = application;
    }

    public void onTerminate() {
        if (instance == application) {
            instance = null;
        }
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
