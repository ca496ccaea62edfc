package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AppInfo;
import unnamed.MmkvStore;

/** The AI call summary settings: the first visit asks for consent, and agreeing turns the summary on. */
@RunWith(RobolectricTestRunner.class)
public class AISummarySettingActivityTest {

    @Test
    public void agreeingToTheTermsStoresConsentAndTurnsTheSummaryOn() {
        Context context = ApplicationProvider.getApplicationContext();
        // As the settings router (SettingsIntentFactory.aiSummarySettingsIntent) opens it.
        AISummarySettingActivity activity = Robolectric.buildActivity(AISummarySettingActivity.class,
                new Intent(context, AISummarySettingActivity.class)).setup().get();
        activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(com.sh.smart.caller.R.id.mbtnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, MmkvStore.getInstance().getInt("Summary_GDPR", 1));
        assertTrue(AppInfo.isAiSummaryCall(context));
        assertTrue(activity.mFunctionSwitch.getSwitch().isChecked());
    }
}
