package com.android.incallui.autoanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.torsario.base.BaseApplication;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DebugFlags;
import unnamed.MmkvStore;
import unnamed.RemoteConfigUtil;

/** The auto-answer engine's rules and the provider that answers other apps from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AutoAnswerProviderTest {
    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        DebugFlags.aiModelEnabled = true;
        DebugFlags.aiModelAvailable = true;
        AutoAnswerManager.instance = null;
        // Auto answer is offered where remote config restricts recording every call.
        RemoteConfigUtil.remoteConfigs.put(RemoteConfigUtil.RECORD_SUPPORT_KEY, "false");
        MmkvStore.getInstance().putInt("answer_open_en", 0);
    }

    private boolean ask(String method) {
        Bundle result = resolver.call(AutoAnswerProvider.AUTHORITY_URI, method, null, null);
        return result.getBoolean(method);
    }

    @Test
    public void callAnswersTheSupportQuestionFromTheEngineState() {
        assertTrue(ask("isAutoAnswerFunctionSupport"));
        assertEquals(AutoAnswerManager.getInstance().isAutoAnswerSupported(), ask("isAutoAnswerFunctionSupport"));

        DebugFlags.aiModelAvailable = false;
        assertFalse(ask("isAutoAnswerFunctionSupport"));
        assertNull(resolver.call(AutoAnswerProvider.AUTHORITY_URI, "somethingElse", null, null));
    }

    @Test
    public void theSwitchIsKeptPerLanguageAndNeedsSupport() {
        AutoAnswerManager manager = AutoAnswerManager.getInstance();
        manager.saveAutoAnswerOpenStatus(1);
        assertEquals(1, MmkvStore.getInstance().getInt("answer_open_en", 0));
        assertTrue(manager.isAutoAnswerEnabled());

        DebugFlags.aiModelEnabled = false;
        assertTrue(manager.isAutoAnswerOpen());
        assertFalse(manager.isAutoAnswerEnabled());
        assertFalse(manager.shouldAutoAnswer());
    }

    @Test
    public void delaysAndLabelsMapStoredIndexes() {
        AutoAnswerManager manager = AutoAnswerManager.getInstance();
        MmkvStore.getInstance().putInt("answer_leak_time", -1);
        assertFalse(manager.isLeakAnswerEnabled());
        MmkvStore.getInstance().putInt("answer_leak_time", 3);
        assertEquals(10, manager.getLeakTime());
        assertEquals(AutoAnswerConstants.AutoAnswerTime.DISABLED, AutoAnswerConstants.AutoAnswerTime.fromIndex(9));

        MmkvStore.getInstance().putString("answer_harassment_buttons_status", "0_");
        assertEquals(Arrays.asList(3), manager.getHarassmentButtonTypes());
        MmkvStore.getInstance().putString("answer_harassment_buttons_status", "1_4_");
        assertEquals(Arrays.asList(1, 22), manager.getHarassmentButtonTypes());
    }

    @Test
    public void voiceComesFromTheSavedChoiceOrTheAssetList() {
        AutoAnswerManager manager = AutoAnswerManager.getInstance();
        manager.loadVoiceData();
        MmkvStore.getInstance().putString("selected_voice", "fr-FR-Other");
        MmkvStore.getInstance().putInt("selected_voice_index", 1);
        // A saved voice of another language is not reused; index 1 of the asset's list is.
        assertEquals("en-US-AvaMultilingualNeural", manager.getVoiceNameByLanguage());
        MmkvStore.getInstance().putString("selected_voice", "en-US-Saved");
        assertEquals("en-US-Saved", manager.getVoiceNameByLanguage());
    }

    @Test
    public void titlesFollowTheSelectedTypeOrTheCustomName() {
        AutoAnswerManager manager = AutoAnswerManager.getInstance();
        MmkvStore store = MmkvStore.getInstance();
        store.putInt("answer_personalization_boss_select", 1);
        assertEquals("Boss", manager.getOwnerName());
        store.putInt("answer_personalization_boss_select", 2);
        store.putString("answer_personalization_boss_custom", "");
        assertEquals("Owner", manager.getOwnerName());
        store.putInt("answer_personalization_assistant_select", 2);
        store.putString("answer_personalization_assistant_custom", "Max");
        assertEquals("Max", manager.getAssistantName());
    }
}
