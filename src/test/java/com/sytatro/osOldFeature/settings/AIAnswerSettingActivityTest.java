package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import com.android.incallui.autoanswer.AutoAnswerManager;
import com.sh.smart.caller.R;
import com.sytatro.osOldFeature.view.AIAnswerTitleFlowLayout;
import com.torsario.base.BaseApplication;
import com.transsion.widgetslistitemlayout.OSListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.ClickUtil;
import unnamed.DebugFlags;
import unnamed.MmkvStore;
import unnamed.RemoteConfigUtil;

/** The AI answer settings screen and the engine state it writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AIAnswerSettingActivityTest {
    private Context context;
    private ActivityController<AIAnswerSettingActivity> controller;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        DebugFlags.aiModelEnabled = true;
        DebugFlags.aiModelAvailable = true;
        AutoAnswerManager.instance = null;
        // Auto answer is offered where remote config restricts recording every call.
        RemoteConfigUtil.remoteConfigs.put(RemoteConfigUtil.RECORD_SUPPORT_KEY, "false");
        ClickUtil.lastClickTime = 0;
        MmkvStore store = MmkvStore.getInstance();
        store.putInt("answer_open_en", 0);
        store.putInt("answer_harassment_time", -1);
        store.putString("google_voice_list", "[]");
        AutoAnswerManager.getInstance().loadGoogleVoiceData();
    }

    @After
    public void tearDown() {
        // Destroying the screen cancels a voice download it started, which would otherwise fail
        // later, during another test.
        if (controller != null) {
            controller.destroy();
        }
    }

    private AIAnswerSettingActivity open() {
        // The AI assistant hub opens this screen with an explicit intent.
        controller = Robolectric.buildActivity(
                AIAnswerSettingActivity.class, new Intent(context, AIAnswerSettingActivity.class));
        return controller.setup().get();
    }

    @Test
    public void enablingWithInstalledVoicesStoresTheStateTheEngineReads() {
        MmkvStore.getInstance().putString("google_voice_list", "[\"en-us-x-tpf-local\",\"en-us-x-iol-local\"]");
        AIAnswerSettingActivity activity = open();
        OSListItemView functionSwitch = activity.findViewById(R.id.answer_function_switch);
        assertFalse(functionSwitch.getSwitch().isChecked());

        functionSwitch.performClick();

        assertTrue(functionSwitch.getSwitch().isChecked());
        assertTrue(AutoAnswerManager.getInstance().isAutoAnswerOpen());
        assertTrue(AutoAnswerManager.getInstance().isAutoAnswerEnabled());
        // The dependent rows follow the switch.
        assertTrue(activity.findViewById(R.id.answer_leak).isEnabled());
    }

    @Test
    public void enablingWithMissingVoicesDownloadsFirstAndStoresNothing() {
        AIAnswerSettingActivity activity = open();
        OSListItemView functionSwitch = activity.findViewById(R.id.answer_function_switch);

        functionSwitch.performClick();

        assertNotNull(activity.downloadDialog);
        assertTrue(activity.downloadDialog.isShowing());
        assertFalse(AutoAnswerManager.getInstance().isAutoAnswerOpen());
        // Cancel stops the download and turns the switch back off.
        activity.downloadDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(functionSwitch.getSwitch().isChecked());
        assertFalse(AutoAnswerManager.getInstance().isAutoAnswerOpen());
    }

    @Test
    public void harassmentDelayChoiceIsStoredAndShown() {
        MmkvStore.getInstance().putInt("answer_open_en", 1);
        AIAnswerSettingActivity activity = open();
        assertFalse(AutoAnswerManager.getInstance().isHarassmentAnswerEnabled());
        OSListItemView harassment = activity.findViewById(R.id.answer_harassment);
        assertEquals("Never", harassment.getViewDescribeTitle().getText().toString());

        // Taps closer than 500 ms apart are dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        harassment.performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = findList(activity.harassmentTimeDialog.getWindow().getDecorView());
        choices.performItemClick(null, 2, 2);

        assertEquals(2, MmkvStore.getInstance().getInt("answer_harassment_time", -1));
        assertEquals(5, AutoAnswerManager.getInstance().getHarassmentTime());
        assertTrue(AutoAnswerManager.getInstance().isHarassmentAnswerEnabled());
    }

    private Intent clickThrough(AIAnswerSettingActivity activity, int rowId) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void personalizationChoiceNamesTheOwner() {
        MmkvStore.getInstance().putInt("answer_personalization_boss_select", 0);
        Intent next = clickThrough(open(), R.id.personalization_settings);
        assertEquals(PersonalizationSettingActivity.class.getName(), next.getComponent().getClassName());
        PersonalizationSettingActivity screen = Robolectric.buildActivity(PersonalizationSettingActivity.class, next).setup().get();

        AIAnswerTitleFlowLayout ownerTitles = screen.findViewById(R.id.my_title_layout);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ownerTitles.getChildAt(1).performClick();

        assertEquals(1, MmkvStore.getInstance().getInt("answer_personalization_boss_select", 0));
        assertEquals("Boss", AutoAnswerManager.getInstance().getOwnerName());
    }

    @Test
    public void voiceChoiceIsTheOneTheEngineUses() throws InterruptedException {
        MmkvStore.getInstance().putInt("selected_voice_index", 0);
        AutoAnswerManager.getInstance().loadVoiceData();
        Intent next = clickThrough(open(), R.id.sound_select);
        assertEquals(SoundSelectSettingActivity.class.getName(), next.getComponent().getClassName());
        SoundSelectSettingActivity screen = Robolectric.buildActivity(SoundSelectSettingActivity.class, next).setup().get();
        RecyclerView voices = screen.findViewById(R.id.select_voice_items_layout);
        // The voice list is read from the asset on a background task.
        for (int i = 0; i < 100 && voices.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, voices.getAdapter().getItemCount());
        voices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        voices.layout(0, 0, 1080, 1920);

        voices.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(1, AutoAnswerManager.getInstance().getSoundType());
        assertEquals("en-US-AvaMultilingualNeural", AutoAnswerManager.getInstance().getVoiceNameByLanguage());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unsupportedPhoneClosesTheScreen() {
        DebugFlags.aiModelAvailable = false;
        AIAnswerSettingActivity activity = open();
        assertTrue(activity.isFinishing());
    }
}
