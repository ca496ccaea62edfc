package com.android.dialer.binary.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.android.dialer.binary.aosp.AospDialerApplication;
import com.android.dialer.binary.aosp.DialerAospComponent;
import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class DialerApplicationTest {

  @Test
  public void onCreateSetsUpChannelsReceiverAndComponent() {
    // The manifest names the Application; Robolectric creates it and runs onCreate.
    assertTrue(RuntimeEnvironment.getApplication() instanceof AospDialerApplication);
    DialerApplication app = (DialerApplication) RuntimeEnvironment.getApplication();

    assertSame(app, DialerApplication.dialerInstance);
    assertSame(app, BaseApplication.getInstance());
    assertNotNull(DialerApplication.appContext);
    assertTrue(DialerApplication.initFinished);
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(manager.getNotificationChannel("phone_incoming_call"));
    assertNotNull(manager.getNotificationChannel("phone_missed_call"));
    boolean registered = false;
    for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
      registered |= wrapper.broadcastReceiver == app.simStateReceiver;
    }
    assertTrue(registered);
    Object component = app.getComponent();
    assertTrue(component instanceof DialerAospComponent);
    assertSame(component, app.getComponent());
  }
}
