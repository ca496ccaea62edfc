/*
 * Handles taps on flash-message notifications by comparing the action name. For
 * ACTION_CLOSE_NOTIFICATION, it cancels the notification named by the NotificationId extra and
 * logs an exposure event with type "1". For action_flash_message_notification, it cancels the
 * notification, opens FlashMessageSettingActivity with the message's extras copied across, and
 * logs type "0". Any other action is ignored.
 */
package com.android.dialer.app.calllog;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.sytatro.osOldFeature.settings.FlashMessageSettingActivity;

import unnamed.Analytics;

public class NotificationCloseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("ACTION_CLOSE_NOTIFICATION".equals(intent.getAction())) {
            // -1 means the extra was absent; then nothing is cancelled, but the analytics event is
            // still sent.
            int notificationId = intent.getIntExtra("NotificationId", -1);
            if (notificationId != -1) {
                // "notification" is the system service name behind Context.NOTIFICATION_SERVICE.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
            }
            Analytics.sendPairMessage("phone_flash_message_receive_exposure", new Pair<>("type", "1"));
        } else if ("action_flash_message_notification".equals(intent.getAction())) {
            int notificationId = intent.getIntExtra("NotificationId", 0);
            if (notificationId != -1) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
            }
            // Absent string extras come back null and an absent index comes back -1; both are
            // passed on unchanged, and dateMs defaults to 0.
            String sender = intent.getStringExtra("sender");
            String message = intent.getStringExtra("message");
            int messageIndex = intent.getIntExtra("flash_message_index", -1);
            String photoUriStr = intent.getStringExtra("photoUriStr");
            String lookupKey = intent.getStringExtra("lookupKey");
            // The flash-message screen, started from the receiver's context in a new task; it
            // gets the message's extras under the same keys.
            context.startActivity(new Intent(context, FlashMessageSettingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("sender", sender).putExtra("message", message)
                    .putExtra("flash_message_index", messageIndex).putExtra("photoUriStr", photoUriStr)
                    .putExtra("dateMs", intent.getLongExtra("dateMs", 0L)).putExtra("lookupKey", lookupKey));
            Analytics.sendPairMessage("phone_flash_message_receive_exposure", new Pair<>("type", "0"));
        }
    }
}
