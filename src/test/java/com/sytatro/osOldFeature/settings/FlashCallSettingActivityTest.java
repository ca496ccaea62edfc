package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;
import com.sytatro.widget.DialerOSListItemView;
import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DebugFlags;
import unnamed.MmkvStore;

/** The flash call setting: one switch, and opening the screen clears the settings badge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FlashCallSettingActivityTest {
    @Test
    public void theSwitchTurnsFlashCallOnAndOff() {
        Context context = ApplicationProvider.getApplicationContext();
        DebugFlags.setFlashCallEnabled(false);
        MmkvStore.getInstance().putBoolean(FlashCallSettingActivity.flashCallBadgeKey, false);
        // SettingsIntentFactory.flashCallSettingsIntent opens the screen with this intent.
        FlashCallSettingActivity activity = Robolectric.buildActivity(FlashCallSettingActivity.class,
                new Intent(context, FlashCallSettingActivity.class)).setup().get();
        assertTrue(MmkvStore.getInstance().getBoolean(FlashCallSettingActivity.flashCallBadgeKey));
        DialerOSListItemView row = activity.findViewById(R.id.flash_call_function_switch);
        assertFalse(row.getSwitch().isChecked());

        row.performClick();
        assertTrue(DebugFlags.isFlashCallEnabled());
        assertTrue(row.getSwitch().isChecked());

        row.performClick();
        assertFalse(DebugFlags.isFlashCallEnabled());
        assertFalse(row.getSwitch().isChecked());
    }
}
