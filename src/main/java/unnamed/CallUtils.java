/*
 * Pulls the dialed number out of a telecom Call, formats it as E.164, and falls back to a
 * normalized digit string; it also checks whether a call's handle is an emergency number.
 * getPhoneNumber first tries getFormattedNumber, and both read the raw number through
 * getNumberFromCall. The two formatting methods are meant for worker threads and check this on
 * entry.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.GatewayInfo;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.common.base.Optional;
import com.torsario.base.utils.Assert;

public class CallUtils {

    @Nullable
    public static Uri getHandle(@Nullable Call call) {
        // A null call yields null instead of throwing.
        return call == null ? null : call.getDetails().getHandle();
    }

    /**
     * Get the number in E164 format, or else the normalized number.
     */
    @WorkerThread
    public static Optional<String> getPhoneNumber(Context context, Call call) {
        Assert.isWorkerThread();
        // For "650-555-0100" with country "US", this yields "+16505550100" and returns early.
        Optional<String> formatted = getFormattedNumber(context, call);
        if (formatted.isPresent()) {
            return formatted;
        }

        // PhoneNumberUtils.formatNumberToE164 could return null.
        String content = getNumberFromCall(call);
        if (TextUtils.isEmpty(content)) {
            return Optional.absent();
        }
        // Reached when E.164 formatting fails; normalizeNumber strips separators, so
        // "650-555-0100" becomes "6505550100".
        return Optional.of(PhoneNumberUtils.normalizeNumber(content));
    }

    @Nullable
    public static String getNumberFromCall(@Nullable Call call) {
        if (call == null) {
            return null;
        }
        // When the call goes through a gateway, the gateway's original address is returned instead
        // of the call handle.
        GatewayInfo gatewayInfo = call.getDetails().getGatewayInfo();
        if (gatewayInfo != null) {
            return gatewayInfo.getOriginalAddress().getSchemeSpecificPart();
        }
        Uri handle = getHandle(call);
        return handle != null ? handle.getSchemeSpecificPart() : null;
    }

    @WorkerThread
    public static Optional<String> getFormattedNumber(Context context, Call call) {
        Assert.isWorkerThread();
        String rawNumber = getNumberFromCall(call);
        if (TextUtils.isEmpty(rawNumber)) {
            return Optional.absent();
        }

        // The country ISO is used as the region for numbers written without a leading plus and
        // country code.
        String countryIso = GeoUtil.getCurrentCountryIso(context);
        // formatNumberToE164 returns null when it cannot format the number; fromNullable turns
        // that into absent so getPhoneNumber falls back.
        return Optional.fromNullable(PhoneNumberUtils.formatNumberToE164(rawNumber, countryIso));
    }

    public static boolean isEmergencyCall(@NonNull Call call) {
        Assert.isNotNull(call);
        Uri handle = call.getDetails().getHandle();
        // A missing handle becomes an empty string, which is not an emergency number; gateway info
        // is not consulted here.
        String number = handle == null ? "" : handle.getSchemeSpecificPart();
        return PhoneNumberUtils.isEmergencyNumber(number);
    }
}
