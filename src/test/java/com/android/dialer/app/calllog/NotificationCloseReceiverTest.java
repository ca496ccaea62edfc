package com.android.dialer.app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.test.core.app.ApplicationProvider;

import com.sytatro.osOldFeature.settings.FlashMessageSettingActivity;
import com.torsario.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The flash-message notification's two actions, sent as broadcasts to the manifest receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NotificationCloseReceiverTest {
  private final Application app = ApplicationProvider.getApplicationContext();
  private final NotificationManager nm = app.getSystemService(NotificationManager.class);

  private void postAndSend(Intent intent) {
    nm.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
    nm.notify(7, new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build());
    intent.setPackage(app.getPackageName()).putExtra("NotificationId", 7);
    // This Robolectric setup (resource apk, no merged manifest) registers no manifest receivers:
    // resolve the broadcast through the package manager and deliver it as Android would.
    List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
    assertEquals(1, found.size());
    try {
      ((BroadcastReceiver) Class.forName(found.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
          .onReceive(app, intent);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void closeActionCancelsTheNotification() {
    postAndSend(new Intent("ACTION_CLOSE_NOTIFICATION"));
    assertEquals(0, shadowOf(nm).size());
    assertEquals(null, shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void openActionCancelsAndOpensTheFlashMessageScreenWithTheMessage() {
    postAndSend(new Intent("action_flash_message_notification").putExtra("sender", "Ann").putExtra("message", "Call me"));
    assertEquals(0, shadowOf(nm).size());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(FlashMessageSettingActivity.class.getName(), started.getComponent().getClassName());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertEquals("Call me", started.getStringExtra("message"));
  }
}
