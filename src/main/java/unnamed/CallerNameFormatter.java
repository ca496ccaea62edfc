package unnamed;

import android.content.Context;
import android.provider.CallLog.Calls;

import com.sh.smart.caller.R;

/** The name shown for a call without a contact: a label for hidden numbers, else the number. */
public class CallerNameFormatter {

    public static CharSequence getDisplayName(Context context, String number, int presentation,
            String formattedNumber, String postDialDigits, boolean isVoicemail) {
        if (isVoicemail) {
            return context.getString(R.string.voicemail);
        } else if (presentation == Calls.PRESENTATION_RESTRICTED) {
            return context.getString(R.string.private_num);
        } else if (presentation == Calls.PRESENTATION_PAYPHONE) {
            return context.getString(R.string.payphone);
        } else if (presentation == Calls.PRESENTATION_UNKNOWN || NumberValidator.isUnknownNumber(number)) {
            return context.getString(R.string.unknown);
        }
        return (formattedNumber == null ? number : formattedNumber) + postDialDigits;
    }
}
