package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sh.smart.caller.R;
import com.sytatro.widget.DialerOSListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.DebugFlags;
import unnamed.IntentFactory;
import unnamed.MmkvStore;
import unnamed.PreferenceHelper;

/**
 * The flash call setting, opened from its row on the settings screen: one switch, kept in the
 * app's preferences, and opening the screen clears the settings badge.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashCallSettingActivityTest {
    @Test
    public void theSwitchTurnsFlashCallOnAndOffAndIsStored() {
        ShadowSystemProperties.override("ro.os.dialer_flash_call_support", "1");
        DebugFlags.setFlashCallEnabled(false);
        MmkvStore.getInstance().putBoolean(FlashCallSettingActivity.flashCallBadgeKey, false);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        IntentFactory.getInstance().openDialerSettings(main);
        NewDialerSettingsActivity settings = Robolectric.buildActivity(NewDialerSettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.settingsFragment.flashCallPref.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        FlashCallSettingActivity activity =
                Robolectric.buildActivity(FlashCallSettingActivity.class, open).setup().get();
        assertTrue(MmkvStore.getInstance().getBoolean(FlashCallSettingActivity.flashCallBadgeKey));
        DialerOSListItemView row = activity.findViewById(R.id.flash_call_function_switch);
        assertFalse(row.getSwitch().isChecked());

        row.performClick();
        assertTrue(DebugFlags.isFlashCallEnabled());
        assertTrue(row.getSwitch().isChecked());
        // The stored setting, which the next start of the app reads.
        assertTrue(PreferenceHelper.getInstance().getBoolean("flash_call_enabled", false));

        row.performClick();
        assertFalse(DebugFlags.isFlashCallEnabled());
        assertFalse(row.getSwitch().isChecked());
        assertFalse(PreferenceHelper.getInstance().getBoolean("flash_call_enabled", true));
    }
}
