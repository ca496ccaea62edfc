package com.torsario.base.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.telephony.ims.feature.MmTelFeature;

import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DialerImsMmTelManagerTest {

    @Test
    public void capabilityChangeIsStoredForTheSlot() throws Exception {
        DialerImsMmTelManager.capabilities.clear();
        DialerImsMmTelManager manager = DialerImsMmTelManager.getInstance();

        manager.subscription1Callback.onCapabilitiesStatusChanged(new MmTelFeature.MmTelCapabilities(
                MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE | MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO));
        for (int i = 0; i < 50 && !DialerImsMmTelManager.capabilities.containsKey(1); i++) {
            Thread.sleep(20);
        }

        assertTrue(DialerImsMmTelManager.capabilities.get(1).isVolteCapable());
        assertTrue(DialerImsMmTelManager.isAnyVideoCapable());
        // VoLTE answers stay off unless a debug flag is set.
        assertFalse(DialerImsMmTelManager.isAnyVolteCapable());
    }
}
