/*
 * Turns call-log entries into display text. The constructor reads every call-type label once from
 * the given Resources, and getLabel then picks one of those stored strings from the call type and
 * the video, pulled and default-subject flags. The static helpers format a timestamp through
 * DateUtils and capitalize the start of each sentence in the default locale. hasWifiFeature tests
 * a features bitmask.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.icu.lang.UCharacter;
import android.icu.text.BreakIterator;
import android.provider.CallLog.Calls;
import android.text.format.DateUtils;

import com.android.contacts.R;

import java.util.Locale;

public class CallTypeLabels {
    /**
     * Each label is resolved once in the constructor, so a later change to the Resources
     * configuration, such as the locale, only shows up in a new instance.
     */
    public final CharSequence outgoing;
    public final CharSequence incoming;
    public final CharSequence incomingVideo;
    public final CharSequence outgoingVideo;
    public final CharSequence missed;
    public final CharSequence missedVideo;
    public final CharSequence voicemail;
    public final CharSequence rejected;
    public final CharSequence blocked;
    public final CharSequence answeredElsewhere;
    public final CharSequence outgoingPulled;
    public final CharSequence incomingPulled;
    public final CharSequence incomingVideoDefault;
    public final CharSequence outgoingVideoDefault;
    public final CharSequence outgoingVideoPulled;
    public final CharSequence incomingVideoPulled;

    public CallTypeLabels(Resources resources) {
        this.incoming = resources.getString(R.string.type_incoming);
        this.incomingPulled = resources.getString(R.string.type_incoming_pulled);
        this.outgoing = resources.getString(R.string.type_outgoing);
        this.outgoingPulled = resources.getString(R.string.type_outgoing_pulled);
        this.missed = resources.getString(R.string.type_missed);
        this.incomingVideo = resources.getString(R.string.type_incoming_video);
        this.incomingVideoPulled = resources.getString(R.string.type_incoming_video_pulled);
        this.outgoingVideo = resources.getString(R.string.type_outgoing_video);
        this.outgoingVideoPulled = resources.getString(R.string.type_outgoing_video_pulled);
        this.missedVideo = resources.getString(R.string.type_missed_video);
        this.voicemail = resources.getString(R.string.type_voicemail);
        this.rejected = resources.getString(R.string.type_rejected);
        this.blocked = resources.getString(R.string.type_blocked);
        this.answeredElsewhere = resources.getString(R.string.type_answered_elsewhere);
        // The default-subject video labels reuse the plain video strings, so getLabel returns the
        // same text whichever way isDefaultCallSubject is set.
        this.incomingVideoDefault = this.incomingVideo;
        this.outgoingVideoDefault = this.outgoingVideo;
    }

    public static CharSequence formatTimeTitle(Context context, long timestamp) {
        // These flag bits tell DateUtils.formatDateTime which parts of the timestamp to show;
        // formatDateTitle passes a different value.
        int flags = 1;

        String timeString = DateUtils.formatDateTime(context, timestamp, flags);

        // The sentence BreakIterator with TITLECASE_NO_LOWERCASE uppercases only the first letter
        // of each sentence and leaves every other character as it was, e.g. "jan 5" becomes "Jan
        // 5".
        return UCharacter.toTitleCase(Locale.getDefault(), timeString,
                BreakIterator.getSentenceInstance(), UCharacter.TITLECASE_NO_LOWERCASE);
    }


    public static CharSequence formatDateTitle(Context context, long date) {

        int flags = 131072;

        String dateString = DateUtils.formatDateTime(context, date, flags);

        return UCharacter.toTitleCase(Locale.getDefault(), dateString,
                BreakIterator.getSentenceInstance(), UCharacter.TITLECASE_NO_LOWERCASE);
    }

    public static boolean hasWifiFeature(Context context, int features) {
        // While FlagHolder.isReady is true, Wi-Fi is reported absent whatever features holds.
        // Otherwise only the FEATURES_WIFI bit decides.
        if (FlagHolder.isReady) {
            return false;
        }
        // Only the FEATURES_WIFI bit is checked and other bits are ignored, so a value with the
        // Wi-Fi bit plus other feature bits still returns true.
        return (features & Calls.FEATURES_WIFI) == Calls.FEATURES_WIFI;
    }

    public CharSequence getLabel(int callType, boolean isVideoCall, boolean isCallPulled, boolean isDefaultCallSubject) {
        switch (callType) {
            case Calls.INCOMING_TYPE:
                if (isVideoCall) {
                    // A pulled call takes priority over the default-subject flag, so an incoming,
                    // video, pulled, default-subject call yields incomingVideoPulled.
                    if (isCallPulled) {
                        return this.incomingVideoPulled;
                    }
                    return isDefaultCallSubject ? this.incomingVideoDefault : this.incomingVideo;
                } else if (isCallPulled) {
                    return this.incomingPulled;
                } else {
                    return this.incoming;
                }
            case Calls.OUTGOING_TYPE:
                if (isVideoCall) {
                    if (isCallPulled) {
                        return this.outgoingVideoPulled;
                    }
                    return isDefaultCallSubject ? this.outgoingVideoDefault : this.outgoingVideo;
                } else if (isCallPulled) {
                    return this.outgoingPulled;
                } else {
                    return this.outgoing;
                }
            case Calls.MISSED_TYPE:
                // Missed calls depend only on the video flag. The pulled and default-subject flags
                // are ignored here and in every case below.
                return isVideoCall ? this.missedVideo : this.missed;
            case Calls.VOICEMAIL_TYPE:
                return this.voicemail;
            case Calls.REJECTED_TYPE:
                return this.rejected;
            case Calls.BLOCKED_TYPE:
                return this.blocked;
            case Calls.ANSWERED_EXTERNALLY_TYPE:
                return this.answeredElsewhere;
            // Any call type not listed above falls back to the missed label.
            default:
                return this.missed;
        }
    }
}
