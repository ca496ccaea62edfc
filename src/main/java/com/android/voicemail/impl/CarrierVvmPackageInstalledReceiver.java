/*
 * On each package-install broadcast, logs the installed package name taken from the intent extra,
 * then calls CarrierVvmInstaller.onPackageInstalled with the context.
 */
package com.android.voicemail.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CarrierVvmInstaller;
import unnamed.LogHelper;

/**
 * Receiver for carrier voicemail package install broadcast.
 */
public class CarrierVvmPackageInstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.logError(
                "CarrierVvmPackageInstalledReceiver.onReceive",
                "package installed: " + intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME));
        CarrierVvmInstaller.onPackageInstalled(context);
    }
}
