package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dialer.about.LicenseMenuActivity;
import com.sh.smart.caller.R;
import com.sytatro.OSV8.OS8_6.setting.OS86CallDisplaySettingActivity;
import com.sytatro.OSV8.quickdial.OS8QuickDialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;
import unnamed.IntentFactory;

/** The dialer settings screen, opened as the main screen's menu opens it, and its rows. */
@RunWith(RobolectricTestRunner.class)
public class NewDialerSettingsActivityTest {

    private static Intent startedBy(Activity host, Runnable action) {
        action.run();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuOpensSettingsAndRowsOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        Intent open = startedBy(main, () -> IntentFactory.getInstance().openDialerSettings(main));
        assertEquals(NewDialerSettingsActivity.class.getName(), target(open));

        NewDialerSettingsActivity settings =
                Robolectric.buildActivity(NewDialerSettingsActivity.class, open).setup().get();
        NewDialerSettingsActivity.SettingsFragment fragment = settings.settingsFragment;
        Intent advanced = startedBy(settings, () -> fragment.findPreference(fragment.advancedKey).performClick());
        assertEquals(NewAdvancedSettingsActivity.class.getName(), target(advanced));
        Intent about = startedBy(settings, () -> fragment.findPreference(fragment.aboutKey).performClick());
        assertEquals(NewAboutSettingsActivity.class.getName(), target(about));
        Intent display = startedBy(settings, () -> fragment.findPreference(fragment.displayKey).performClick());
        assertEquals(OS86CallDisplaySettingActivity.class.getName(), target(display));

        NewAboutSettingsActivity aboutScreen =
                Robolectric.buildActivity(NewAboutSettingsActivity.class, about).setup().get();
        PreferenceFragmentCompat aboutFragment = (PreferenceFragmentCompat)
                aboutScreen.getSupportFragmentManager().findFragmentById(R.id.base_content);
        Intent license = startedBy(aboutScreen, () -> aboutFragment.findPreference(
                aboutScreen.getString(R.string.license_pref_key)).performClick());
        assertEquals(LicenseMenuActivity.class.getName(), target(license));
    }

    /** The advanced screen, opened with the intent the settings screen's advanced row starts. */
    private static NewAdvancedSettingsActivity.SettingsFragment openAdvancedSettings() {
        NewAdvancedSettingsActivity activity = Robolectric.buildActivity(NewAdvancedSettingsActivity.class,
                IntentFactory.getInstance().advancedSettingsIntent(
                        Robolectric.buildActivity(Activity.class).get())).setup().get();
        return (NewAdvancedSettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.base_content);
    }

    @Test
    public void advancedVibrationSwitchStoresTheSystemSetting() {
        NewAdvancedSettingsActivity.SettingsFragment fragment = openAdvancedSettings();
        Activity activity = fragment.requireActivity();
        SwitchPreference vibrator = fragment.findPreference(activity.getString(R.string.vibrator_pref_key));
        assertTrue(vibrator.isChecked());

        vibrator.performClick();
        assertFalse(vibrator.isChecked());
        assertFalse(AppInfo.isIncallVibration(activity));
        vibrator.performClick();
        assertTrue(AppInfo.isIncallVibration(activity));
    }

    @Test
    public void advancedSpeedDialLaysOutTheVoicemailSlot() {
        NewAdvancedSettingsActivity.SettingsFragment fragment = openAdvancedSettings();
        Intent speedDial = startedBy(fragment.requireActivity(), () -> fragment.quickDialerPref.performClick());
        assertEquals(OS8QuickDialActivity.class.getName(), target(speedDial));

        OS8QuickDialActivity quickDial = Robolectric.buildActivity(OS8QuickDialActivity.class, speedDial).setup().get();
        RecyclerView grid = quickDial.findViewById(R.id.os8_quick_dial_recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        ImageView voicemail = grid.getChildAt(0).findViewById(R.id.os8_quick_dial_item_bkg);
        assertNotNull(voicemail.getDrawable());
    }
}
