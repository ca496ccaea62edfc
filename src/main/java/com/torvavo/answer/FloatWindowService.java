/*
 * Runs an unbound service whose only job is to stay in the foreground while it exists, showing a
 * silent, low-importance notification. onCreate builds the notification channel and notification
 * and calls startForeground; onDestroy removes the notification with stopForeground. Failures from
 * either call are printed instead of thrown.
 */
package com.torvavo.answer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.sh.smart.caller.R;

import unnamed.AppLogger;

public class FloatWindowService extends Service {
    private static final String TAG = "FloatWindowService";
    private final int NOTIFICATION_ID = 2;

    private Notification createForegroundNotification() {

        // Creating a channel with an id that already exists does not add a second channel, so
        // repeating this on every onCreate is harmless.
        String notification_channel_id = "notification_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Low importance with lights and vibration disabled keeps the notification from
        // interrupting the user.
        NotificationChannel notificationChannel = new NotificationChannel(notification_channel_id,
                "Foreground Service Notification", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("GestureAnswer");
        notificationChannel.enableLights(false);
        //Sets whether notification posted to this channel should vibrate.
        notificationChannel.enableVibration(false);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,notification_channel_id);
        builder.setSmallIcon(android.R.drawable.btn_dialog);
        builder.setContentTitle(getResources().getString(R.string.applicationLabel));
        builder.setContentText(getResources().getString(R.string.foreground_service_title));
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        AppLogger.log(TAG,"onCreate");
        super.onCreate();
        Notification notification = createForegroundNotification();
        // Run this service in the foreground with the notification above.
        try {
            // Wrapped so a refused foreground start only prints a stack trace instead of failing
            // onCreate.
            startForeground(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        AppLogger.log(TAG,"onDestroy");

        try {
            // Passing true also removes the notification posted by startForeground.
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
