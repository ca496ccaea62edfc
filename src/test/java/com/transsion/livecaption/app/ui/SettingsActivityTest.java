package com.transsion.livecaption.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.syteno.baselib.base.BaseApp;
import com.syteno.baselib.lang.LanguageManager;
import com.syteno.baselib.utils.SpUtils;
import com.transsion.livecaption.R;
import com.transsion.livecaption.app.views.DialerOSListItemView;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.widgetslib.widget.seekbar.OSSeekbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Translation settings: languages come back from the AI core app's picker (deep link result or its
 * broadcast) and are stored where the engine reads them; the voice picker stores voice and speed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application context = ApplicationProvider.getApplicationContext();
    private final ModelManager model = ModelManager.Companion.getInstance();

    @Before
    public void setUp() {
        BaseApp.Companion.setInstance(context);
        SpUtils.Companion.getInstance().clear();
    }

    private ActivityController<SettingsActivity> open() {
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(context, SettingsActivity.class)).setup();
    }

    private static DialerOSListItemView row(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void languagesPickedInAiCore_areStoredForTheEngine() {
        SettingsActivity activity = open().get();
        ShadowActivity shadow = shadowOf(activity);

        row(activity, R.id.my_language).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals("tran://ai.core.main/language/manager", picker.intent.getDataString());
        assertEquals("en", picker.intent.getStringExtra("current_language"));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("selected_language", "fr"));
        assertEquals("fr", model.getMineLanguage());

        // The picker may also answer by broadcast; it then sets the side chosen last.
        row(activity, R.id.language_of_other).performClick();
        context.sendBroadcast(new Intent("com.transsion.aicore.main.action.LANGUAGE_SELECTED")
                .putExtra("selected_language", "ar"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("ar", model.getTargetLanguage());
        assertEquals("fr", model.getMineLanguage());
    }

    @Test
    public void realTimeSwitch_storesStatus_andIsLockedUnderUltraPowerSaving() {
        SettingsActivity activity = open().get();
        DialerOSListItemView realTime = row(activity, R.id.switch_Real_time);
        assertFalse(realTime.getSwitch().isChecked());
        assertFalse(row(activity, R.id.my_voice).isEnabled());

        realTime.performClick();
        assertTrue(model.getSyteNoSwitchButtonOn());
        assertTrue(row(activity, R.id.my_voice).isEnabled());

        Settings.Secure.putInt(context.getContentResolver(), "super_power_saving_mode", 1);
        SettingsActivity locked = open().get();
        assertFalse(row(locked, R.id.switch_Real_time).getSwitch().isChecked());
        assertFalse(row(locked, R.id.my_language).isEnabled());
        // Turning it on is refused with a hint while ultra power saving is on.
        model.setSyteNoSwitchButtonStatus(1);
        row(locked, R.id.switch_Real_time).performClick();
        assertFalse(row(locked, R.id.switch_Real_time).getSwitch().isChecked());
        assertFalse(model.getSyteNoSwitchButtonOn());
        assertEquals(context.getString(R.string.disable_ultra_power_saving), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voicePicker_storesVoiceAndSpeed_shownBackInSettings() {
        LanguageManager.Companion.getInstance().saveLanguageCache(
                "{\"tts\":[{\"language\":\"en\",\"voice_list\":[{\"type\":0,\"name\":\"en-m\"},{\"type\":1,\"name\":\"en-f\"}]}]}");
        ActivityController<SettingsActivity> settings = open();
        row(settings.get(), R.id.my_voice).performClick();
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), started.getComponent().getClassName());

        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, started).setup().get();
        row(voice, R.id.item_female).performClick();
        assertEquals(1, model.getTargetVoiceIndex());
        assertEquals("en-f", model.getTargetVoice());

        // Speed is saved when the drag ends: 75 of 100 is 1.5; 0 still saves the lowest speed.
        OSSeekbar speed = voice.findViewById(R.id.item_speech_speed);
        speed.setProgress(75f);
        speed.getOnProgressChangedListener().onStopTrackingTouch(speed);
        assertEquals(1.5f, model.getTargetVoiceSpeed(), 0.001f);
        speed.setProgress(0f);
        speed.getOnProgressChangedListener().onStopTrackingTouch(speed);
        assertEquals(0.02f, model.getTargetVoiceSpeed(), 0.001f);

        settings.pause().resume();
        assertEquals(context.getString(R.string.female_voice),
                row(settings.get(), R.id.my_voice).getViewDescribeTitle().getText().toString());
    }

    @Test
    public void languageWithFewerVoices_takesItsFirstVoice() {
        LanguageManager.Companion.getInstance().saveLanguageCache("{\"tts\":[{\"language\":\"en\",\"voice_list\":"
                + "[{\"type\":0,\"name\":\"en-m\"},{\"type\":1,\"name\":\"en-f\"}]},"
                + "{\"language\":\"fr\",\"voice_list\":[{\"type\":0,\"name\":\"fr-m\"}]}]}");
        model.setTargetVoice(1, false);
        SettingsActivity activity = open().get();

        row(activity, R.id.language_of_other).performClick();
        context.sendBroadcast(new Intent("com.transsion.aicore.main.action.LANGUAGE_SELECTED")
                .putExtra("selected_language", "fr"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("fr", model.getTargetLanguage());
        assertEquals("fr-m", model.getTargetVoice());
    }
}
