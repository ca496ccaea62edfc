package com.sytatro.osOldFeature.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.test.core.app.ApplicationProvider;

import com.sh.smart.caller.R;

import org.junit.Test;

import com.android.incallui.autoanswer.AutoAnswerManager;

import unnamed.DebugFlags;
import unnamed.RemoteConfigUtil;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.IntentFactory;

/** The AI assistant hub: its auto-answer row opens the AI answer settings. */
@RunWith(RobolectricTestRunner.class)
public class NewDialerAIFunctionActivityTest {
    @Test
    public void theAutoAnswerRowOpensTheAiAnswerSettings() {
        Context context = ApplicationProvider.getApplicationContext();
        // Auto answer is offered with the on-device model, where remote config restricts recording every call.
        DebugFlags.aiModelEnabled = true;
        DebugFlags.aiModelAvailable = true;
        AutoAnswerManager.instance = null;
        RemoteConfigUtil.remoteConfigs.put(RemoteConfigUtil.RECORD_SUPPORT_KEY, "false");
        Intent intent = IntentFactory.getInstance().aiFunctionSettingsIntent(context);
        NewDialerAIFunctionActivity activity =
                Robolectric.buildActivity(NewDialerAIFunctionActivity.class, intent).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.base_content);
        // Taps within half a second of the last one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Preference autoAnswer = fragment.findPreference(activity.getString(R.string.ai_function_auto_answer_key));
        autoAnswer.performClick();
        assertEquals(AIAnswerSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RemoteConfigUtil.remoteConfigs.clear();
        AutoAnswerManager.instance = null;
    }
}
