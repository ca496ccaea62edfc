/*
 * Builds an OMTP message sender from carrier configuration, or returns null when the carrier has
 * no destination number.
 */
package unnamed;

import android.text.TextUtils;

import com.android.voicemail.impl.CarrierConfigHelper;

public class TelecomProtocolHelper {
    public static OmtpMessageSender createRequest(VoicemailTaskHandler taskHandler, CarrierConfigHelper task) {
        int phoneId = task.getApplicationPort();
        // The cast keeps only the low 16 bits of the application port; for example, 70000 becomes
        // 4464.
        short port = (short) phoneId;
        String tui = task.getDestinationNumber();
        if (TextUtils.isEmpty(tui)) {
            LogHelper.logVerbose("ProtocolHelper", "No destination number for this carrier.");
            return null;
        } else {
            return taskHandler.createTask(task.getContext(), task.getPhoneAccountHandle(), port, tui);
        }
    }
}
