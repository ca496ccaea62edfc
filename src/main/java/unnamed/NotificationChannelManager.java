/*
 * Creates and reconciles the app's notification channels on Android O and later. Each create
 * method registers one channel with a fixed ID, a name from a string resource, an importance, and
 * its own badge, light, vibration and sound settings. getExpectedChannelIds lists those IDs plus
 * the ones from NotificationChannelHelper. initChannels compares that set with the channels the
 * NotificationManager already holds, and returns early when they match unless forced. Otherwise it
 * deletes the unexpected channels and runs every create method.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BuildCompat;

import com.sh.smart.caller.R;
import com.torsario.base.utils.Assert;

import java.util.List;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.O)
public final class NotificationChannelManager {

    public static void createDefaultChannel(@NonNull Context context){
        // General-purpose channel: default importance, no badge, lights and vibration on, and the
        // system default sound because setSound is not called.
        NotificationChannel defaultChannel = new NotificationChannel(
                "phone_default",
                context.getText(R.string.notification_channel_misc),
                NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.setShowBadge(false);
        defaultChannel.enableLights(true);
        defaultChannel.enableVibration(true);
        context.getSystemService(NotificationManager.class).createNotificationChannel(defaultChannel);
    }

    public static void createRedialChannel(@NonNull Context context){
        // High importance with lights off. Apart from this one, only the ongoing-call channel
        // turns lights off.
        NotificationChannel channel = new NotificationChannel("redial_call"
                , context.getText(R.string.notification_redial_action)
                , NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(false);
        channel.enableLights(false);
        channel.enableVibration(true);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static void createFloatWindowChannel(@NonNull Context context){
        // Low importance. No setSound call, so the channel keeps the default sound.
        NotificationChannel channel = new NotificationChannel(
                "phone_float_window"
                , context.getText(R.string.call_display_window)
                , NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        channel.enableLights(true);
        channel.enableVibration(true);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static void createGameMissedCallChannel(Context context)
    {
        // Maximum importance and a badge. setSound with a null URI makes the channel silent while
        // vibration stays on.
        NotificationChannel channel = new NotificationChannel(
                "phone_game_missed_call",
                context.getText(R.string.notification_channel_game_mode_missed_call),
                NotificationManager.IMPORTANCE_MAX);
        channel.setShowBadge(true);
        channel.enableLights(true);
        channel.enableVibration(true);
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        channel.setSound(null, audio);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static void createIncomingCallChannel(@NonNull Context context) {
        // Incoming-call channel is both silent and without vibration, so it raises no alert of its
        // own.
        NotificationChannel callsChannel =
                new NotificationChannel(
                        "phone_incoming_call",
                        context.getText(R.string.notification_channel_incoming_call),
                        NotificationManager.IMPORTANCE_DEFAULT);
        callsChannel.setShowBadge(false);
        callsChannel.enableLights(true);
        callsChannel.enableVibration(false);
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        callsChannel.setSound(null, audio);
        context.getSystemService(NotificationManager.class).createNotificationChannel(callsChannel);
    }

    public static void createMissedCallChannel(@NonNull Context context){
        // Shows a badge, like the game-mode channel. It is silent but vibrates.
        NotificationChannel misscallChannel = new NotificationChannel(
                "phone_missed_call",
                context.getText(R.string.notification_channel_missed_call),
                NotificationManager.IMPORTANCE_DEFAULT);
        misscallChannel.setShowBadge(true);
        misscallChannel.enableLights(true);
        misscallChannel.enableVibration(true);
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        misscallChannel.setSound(null, audio);
        context.getSystemService(NotificationManager.class).createNotificationChannel(misscallChannel);
    }

    public static void createOngoingCallChannel(@NonNull Context context) {
        // No badge, lights, vibration or sound, so it makes no noise.
        NotificationChannel callsChannel =
                new NotificationChannel(
                        "phone_ongoing_call",
                        context.getText(R.string.notification_channel_ongoing_call),
                        NotificationManager.IMPORTANCE_DEFAULT);
        callsChannel.setShowBadge(false);
        callsChannel.enableLights(false);
        callsChannel.enableVibration(false);
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        callsChannel.setSound(null, audio);
        context.getSystemService(NotificationManager.class).createNotificationChannel(callsChannel);
    }

    public static void createSummaryChannel(@NonNull Context context)
    {
        // The only channel here that sets public lockscreen visibility, so its notifications show
        // in full on the lock screen.
        NotificationChannel channel = new NotificationChannel(
                "summary_notification",
                context.getText(R.string.start_summary),
                NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(false);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        AudioAttributes audio = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        channel.setSound(null, audio);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    /**
     * Must stay in step with the create methods. An ID missing here is deleted on every
     * non-trivial init. An ID listed here but never created keeps the two sets unequal, so every
     * call repeats the full setup. The ArraySet drops duplicates from the helper's IDs.
     */
    public static Set<String> getExpectedChannelIds(@NonNull Context context) {
        Set<String> expectedChannelIds = new android.util.ArraySet<>();
        expectedChannelIds.add("phone_game_missed_call");
        expectedChannelIds.add("phone_incoming_call");
        expectedChannelIds.add("phone_ongoing_call");
        expectedChannelIds.add("phone_missed_call");
        expectedChannelIds.add("phone_default");
        expectedChannelIds.add("phone_float_window");
        expectedChannelIds.add("redial_call");
        expectedChannelIds.add("summary_notification");
        expectedChannelIds.addAll(NotificationChannelHelper.getAllChannelIds(context));
        return expectedChannelIds;
    }

    public static Set<String> getExistingChannelIds(@NonNull Context context){
        Set<String> existingChannelIds = new android.util.ArraySet<>();
        // Collects the ID of every channel the NotificationManager currently holds for this app.
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        for (NotificationChannel notificationChannel : notificationChannels) {
            existingChannelIds.add(notificationChannel.getId());
        }
        return existingChannelIds;
    }

    @NonNull
    public static String getAccountChannelId(@NonNull Context context, @Nullable PhoneAccountHandle phoneAccountHandle) {
        Assert.checkArgument(BuildCompat.isAtLeastO());
        Assert.isNotNull(context);

        // The handle may be null; it is passed on unchanged after the asserts.
        return NotificationChannelHelper.getChannelId(context, phoneAccountHandle);
    }

    /**
     * When forse is true, the full setup runs even when the channel sets already match.
     */
    public static void initChannels(@NonNull Context context, boolean forse) {
        Assert.checkArgument(BuildCompat.isAtLeastO());
        Assert.isNotNull(context);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        Set<String> expectedChannelIds = getExpectedChannelIds(context);
        Set<String> existingChannelIds = getExistingChannelIds(context);
        // Set equality compares contents only. For example, {a, b} equals {b, a} whatever the set
        // types.
        if (expectedChannelIds.equals(existingChannelIds) && !forse){
            // We already have exactly the channels we expect, so nothing to do.
            return;
        }

        AppLogger.log("NotificationChannelManager.initChannels", "doing an expensive initialization of all notification channels");
        AppLogger.log("NotificationChannelManager.initChannels", "desired channel IDs: " + expectedChannelIds);
        AppLogger.log("NotificationChannelManager.initChannels", "existing channel IDs: " + existingChannelIds);

        // Removes only channels that are not expected. A failed delete is printed and skipped, so
        // the channels are still created afterward.
        for (String channelId : existingChannelIds) {
            if (!expectedChannelIds.contains(channelId))
                try {
                    notificationManager.deleteNotificationChannel(channelId);
                }catch (Exception e){
                    e.printStackTrace();
                }
        }

        // For an ID that already exists, the system keeps the user's settings, so these calls
        // mostly add missing channels. The account channels come from the helper.
        createIncomingCallChannel(context);
        createOngoingCallChannel(context);
        createMissedCallChannel(context);
        createDefaultChannel(context);
        createRedialChannel(context);
        createFloatWindowChannel(context);
        NotificationChannelHelper.createAllChannels(context);
        createSummaryChannel(context);
        createGameMissedCallChannel(context);
    }
}
