package com.torsario.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsario.base.main.SimStateReceive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    @Test
    public void onCreateRegistersTheSimReceiverAndListener() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

        assertSame(app, BaseApplication.getInstance());
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver == app.simStateReceiver
                    && wrapper.intentFilter.hasAction("android.intent.action.SIM_STATE_CHANGED");
        }
        assertTrue(registered);
        assertTrue(SimStateReceive.listeners.contains(app.simStateListener));
    }

    @Test
    public void simChangeClearsTheSlotCache() {
        BaseApplication.stringCache.put("iccid", "slot1");

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        ShadowLooper.idleMainLooper();

        assertTrue(BaseApplication.stringCache.isEmpty());
    }
}
