package com.torsario.base.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the manifest's one registers its own SIM receiver and binds TPMS at start.
@Config(application = Application.class)
public class SimStateReceiveTest {
    private final List<Integer> seen = new ArrayList<>();
    private final SimStateReceive.SimStateListener listener = seen::add;

    @After
    public void tearDown() {
        SimStateReceive.removeSubListener(listener);
    }

    @Test
    public void simBroadcastTellsListenersWhetherTheSimIsReady() {
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new SimStateReceive(), new IntentFilter("android.intent.action.SIM_STATE_CHANGED"),
                Context.RECEIVER_EXPORTED);
        SimStateReceive.addSubListener(listener);
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        context.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        ShadowLooper.idleMainLooper();
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        context.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(1, 2), seen);
    }
}
