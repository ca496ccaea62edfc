package com.sytatro.OSV8.OS8_6.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppInfo;
import unnamed.IntentFactory;

/** Incoming-call display mode: full screen or window, stored in the video-show setting. */
@RunWith(RobolectricTestRunner.class)
public class OS86CallDisplaySettingActivityTest {
    @Test
    public void choosingAnOptionStoresTheMode() {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        assertTrue(Settings.System.canWrite(context));
        OS86CallDisplaySettingActivity activity = Robolectric.buildActivity(OS86CallDisplaySettingActivity.class,
                IntentFactory.getInstance().callDisplaySettingsIntent(context)).setup().get();
        RadioButton full = activity.findViewById(R.id.call_display_rb_full);
        assertFalse(AppInfo.isVideoShowModeOn(context));
        assertFalse(full.isChecked());

        activity.findViewById(R.id.call_display_full).performClick();
        assertTrue(AppInfo.isVideoShowModeOn(context));
        assertTrue(full.isChecked());

        activity.findViewById(R.id.call_display_window).performClick();
        assertFalse(AppInfo.isVideoShowModeOn(context));
        assertTrue(((RadioButton) activity.findViewById(R.id.call_display_rb_window)).isChecked());
    }

    @Test
    public void withoutWritePermissionAClickStoresNothing() {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(Settings.System.canWrite(context));
        OS86CallDisplaySettingActivity activity = Robolectric.buildActivity(OS86CallDisplaySettingActivity.class,
                IntentFactory.getInstance().callDisplaySettingsIntent(context)).setup().get();
        activity.findViewById(R.id.call_display_full).performClick();
        assertFalse(AppInfo.isVideoShowModeOn(context));
    }
}
