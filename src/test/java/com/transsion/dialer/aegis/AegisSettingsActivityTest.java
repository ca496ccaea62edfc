package com.transsion.dialer.aegis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AegisSettings;
import unnamed.ClickUtil;

/** The caller-ID settings screen as the dialer settings open it, and its web page fallback. */
@RunWith(RobolectricTestRunner.class)
public class AegisSettingsActivityTest {

    @Before
    public void forgetEarlierTaps() {
        // The tap guard keeps the last tap's time across tests, and the clock restarts in each one.
        ClickUtil.lastClickTime = SystemClock.elapsedRealtime() - 60_000;
    }

    @Test
    public void turningIdentificationOnShowsRowsAndStoresChoices() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent("com.transsion.action.aegis_setting").setPackage(app.getPackageName());
        assertEquals(AegisSettingsActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AegisSettingsActivity activity =
                Robolectric.buildActivity(AegisSettingsActivity.class, intent).setup().get();
        View reminder = activity.findViewById(R.id.pop_up_reminder);
        assertEquals(View.GONE, reminder.getVisibility());

        activity.findViewById(R.id.intelligent_identification).performClick();

        assertTrue(activity.intelligentSwitch.isChecked());
        assertEquals(View.VISIBLE, reminder.getVisibility());
        assertTrue(((Switch) reminder.findViewById(R.id.switcher)).isChecked());
        assertTrue(AegisSettings.getInstance().isReminderEnabled(activity));
        assertEquals("WLAN only", AegisSettings.getInstance().getAutoUpdateSetting(activity));

        activity.findViewById(R.id.intelligent_identification).performClick();
        assertEquals(View.GONE, reminder.getVisibility());
        assertFalse(AegisSettings.getInstance().isReminderEnabled(activity));
        assertEquals("Off", AegisSettings.getInstance().getAutoUpdateSetting(activity));
    }

    @Test
    public void privacyPolicyOpensInAppPageWhenNoBrowser() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).checkActivities(true);
        AegisSettingsActivity activity = Robolectric.buildActivity(AegisSettingsActivity.class).setup().get();

        // Taps within 500 ms of the clock's start count as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.privacy_policy).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<WebviewActivity> page = Robolectric.buildActivity(WebviewActivity.class, started).setup();
        WebView webView = page.get().webView;
        assertEquals(activity.getString(R.string.aegis_privacy_policy_link), shadowOf(webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.aegis_setting_privacy_policy), page.get().getSupportActionBar().getTitle());
        page.destroy();
        assertEquals(null, page.get().webView);
    }
}
