package com.android.voicemail.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CarrierVvmInstaller;

/** The system's package-added broadcast resolves to the manifest receiver, which runs the installer check. */
@RunWith(RobolectricTestRunner.class)
public class CarrierVvmPackageInstalledReceiverTest {
    private static final String CARRIER_VVM = "com.carrier.vvm";
    private final Context context = ApplicationProvider.getApplicationContext();

    private void carrierNamesItsVvmApp() {
        PersistableBundle config = new PersistableBundle();
        config.putStringArray(CarrierConfigManager.KEY_CARRIER_VVM_PACKAGE_NAME_STRING_ARRAY,
                new String[] {CARRIER_VVM});
        shadowOf(context.getSystemService(CarrierConfigManager.class))
                .setConfigForSubId(SubscriptionManager.getDefaultSubscriptionId(), config);
    }

    private boolean installAndBroadcast(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(info);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg))
                .putExtra(Intent.EXTRA_PACKAGE_NAME, pkg);
        // Robolectric's sendBroadcast drops the manifest filter's data scheme, so the system's
        // delivery is done by hand: resolve the intent against the manifest, run that receiver.
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(added, 0);
        assertEquals(1, receivers.size());
        try {
            ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                    .getDeclaredConstructor().newInstance()).onReceive(context, added);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(CarrierVvmInstaller.PREF_DISABLED_BY_CARRIER_APP, false);
    }

    @Test
    public void carrierVvmAppInstalledTurnsOffTheDialersClient() {
        carrierNamesItsVvmApp();
        assertTrue(installAndBroadcast(CARRIER_VVM));
    }

    @Test
    public void anyOtherAppLeavesTheClientOn() {
        carrierNamesItsVvmApp();
        assertFalse(installAndBroadcast("com.some.game"));
    }
}
