package com.android.voicemail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.VoicemailController;

/** Power-off reaches the voicemail controller through the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class VoicemailPowerCycleReceiverTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void shutdownIsRecordedForTheVoicemailComponent() {
        // The system's power-off broadcast, as the manifest's receiver gets it.
        Intent intent = new Intent(Intent.ACTION_SHUTDOWN);
        VoicemailPowerCycleReceiver receiver = new VoicemailPowerCycleReceiver();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(VoicemailController.PREF_SHUTTING_DOWN, false));
        receiver.onReceive(context, intent);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(VoicemailController.PREF_SHUTTING_DOWN, false));
    }

    @Test(expected = AssertionError.class)
    public void anyOtherActionIsAFault() {
        new VoicemailPowerCycleReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
    }
}
