package unnamed;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sh.smart.caller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The voicemail notification channels: one shared channel, or one per calling account when the
 * device has several.
 */
public final class NotificationChannelHelper {
    static final String GLOBAL_VOICEMAIL_CHANNEL_ID = "phone_voicemail";
    static final String PER_ACCOUNT_VOICEMAIL_CHANNEL_ID_PREFIX = "phone_voicemail_account_";

    private NotificationChannelHelper() {}

    @NonNull
    public static Set<String> getAllChannelIds(@NonNull Context context) {
        Set<String> result = new android.util.ArraySet<>();
        List<PhoneAccountHandle> accounts = getAccounts(context);
        if (accounts.size() > 1) {
            for (PhoneAccountHandle handle : accounts) {
                result.add(getChannelId(context, handle));
            }
        } else {
            result.add(GLOBAL_VOICEMAIL_CHANNEL_ID);
        }
        return result;
    }

    public static void createAllChannels(@NonNull Context context) {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        for (String channelId : getAllChannelIds(context)) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getText(R.string.notification_channel_voicemail), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            channel.enableLights(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @NonNull
    public static String getChannelId(@NonNull Context context, @Nullable PhoneAccountHandle handle) {
        if (handle == null || getAccounts(context).size() <= 1) {
            return GLOBAL_VOICEMAIL_CHANNEL_ID;
        }
        return PER_ACCOUNT_VOICEMAIL_CHANNEL_ID_PREFIX + handle.getId();
    }

    /** The calling accounts; none can be read without the phone-state permission. */
    static List<PhoneAccountHandle> getAccounts(@NonNull Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return context.getSystemService(TelecomManager.class).getCallCapablePhoneAccounts();
    }
}
