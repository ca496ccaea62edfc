package com.torvavo.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The gesture-answer service as the floating windows start it: foreground with its notice. */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {

  @Test
  public void started_runsInForegroundWithLowChannel_stopRemovesNotice() {
    Context context = ApplicationProvider.getApplicationContext();
    ServiceController<FloatWindowService> controller =
        Robolectric.buildService(FloatWindowService.class, new Intent(context, FloatWindowService.class));
    FloatWindowService service = controller.create().get();

    Notification notice = shadowOf(service).getLastForegroundNotification();
    assertNotNull(notice);
    assertEquals("Gesture answer is using the camera",
        notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    NotificationManager nm = context.getSystemService(NotificationManager.class);
    assertEquals(NotificationManager.IMPORTANCE_LOW,
        nm.getNotificationChannel("notification_channel_id_01").getImportance());

    controller.destroy();
    assertNull(shadowOf(service).getLastForegroundNotification());
  }
}
