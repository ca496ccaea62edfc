/*
 * Base class for voicemail handling. Subclasses must supply createTask and may override the rest.
 * The defaults report no support, return ids unchanged, return no extras and ignore activation
 * results. Each notify method gets a sender from TelecomProtocolHelper.createRequest for this
 * handler and config, and if one comes back it sends a status query, an activation or a
 * deactivation. startActivation hands the event to OmtpEventHandler.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;

import androidx.annotation.Nullable;

import com.android.voicemail.impl.ActivationTask;
import com.android.voicemail.impl.OmtpEventHandler;
import com.android.voicemail.impl.OmtpEvents;
import com.android.voicemail.impl.VoicemailConfig;
import com.android.voicemail.impl.VoicemailStatus;

public abstract class VoicemailTaskHandler {
    public boolean isSupported() {
        return false;
    }

    /**
     * Each subclass builds the sender for the given account, port and imap string.
     */
    public abstract OmtpMessageSender createTask(Context context, PhoneAccountHandle phoneAccountHandle, short port, String imap);

    public String normalizeId(String originalId) {
        return originalId;
    }

    public void notifySent(VoicemailConfig status, @Nullable PendingIntent sentIntent) {
        // A null sender makes this a no-op. sentIntent is passed to sendStatusQuery as is, even
        // when it is null.
        OmtpMessageSender completer = TelecomProtocolHelper.createRequest(this, status);
        if (completer != null) {
            completer.sendStatusQuery(sentIntent);
        }

    }

    public void notifyDelivered(VoicemailConfig status, PendingIntent deliveryIntent) {
        OmtpMessageSender completer = TelecomProtocolHelper.createRequest(this, status);
        if (completer != null) {
            completer.sendActivation(deliveryIntent);
        }

    }

    public void notifyCancelled(VoicemailConfig status) {
        OmtpMessageSender completer = TelecomProtocolHelper.createRequest(this, status);
        if (completer != null) {
            // Deactivation is sent with null, where the other two notify methods pass the caller's
            // PendingIntent.
            completer.sendDeactivation(null);
        }

    }

    @Nullable
    public Bundle onRequestExtras(VoicemailConfig status, String request, Bundle response) {
        return null;
    }

    /**
     * The default does nothing; only an override sees the activation outcome.
     */
    public void onActivationResult(ActivationTask task, PhoneAccountHandle phoneAccountHandle, VoicemailConfig status, VoicemailStatus.Editor resultCode, PrefsTransaction transaction, Bundle result, boolean subscriberContentNotification) {
    }

    public void startActivation(Context context, VoicemailConfig status, VoicemailStatus.Editor completer, OmtpEvents result) {
        OmtpEventHandler.handleEvent(context, status, completer, result);
    }
}
