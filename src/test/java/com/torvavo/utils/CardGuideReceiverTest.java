package com.torvavo.utils;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings guide card's broadcast reaches the manifest's receiver, which turns gesture answering on. */
@RunWith(RobolectricTestRunner.class)
public class CardGuideReceiverTest {
    @Test
    public void theGuideCardBroadcastTurnsGestureAnsweringOn() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Sent to this app by the guide card of the system settings; the system resolves the
        // receiver from the manifest and delivers the intent to a new instance of it.
        Intent intent = new Intent(CardGuideReceiver.OPEN_GESTURE_CALL_SWITCH).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(context, intent);
        assertEquals(1, Settings.Global.getInt(context.getContentResolver(), "gesture_answer_status", 0));
    }

    @Test
    public void otherActionsLeaveTheSettingAlone() {
        Context context = ApplicationProvider.getApplicationContext();
        new CardGuideReceiver().onReceive(context, new Intent("another_action"));
        assertEquals(0, Settings.Global.getInt(context.getContentResolver(), "gesture_answer_status", 0));
    }
}
