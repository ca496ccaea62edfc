/*
 * Turns a raw phone number and an optional country ISO code into a PhoneNumberMessage, using
 * libphonenumber to produce the E.164 form of valid numbers. Both the constructor and
 * normalizeNumber assert that they run on a worker thread. Numbers containing # or starting with *
 * skip parsing. Any post-dial suffix is split off and then reattached to whichever normalized form
 * is stored.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.ShortNumberInfo;
import com.torsario.base.utils.Assert;

public class PhoneNumberNormalizer {
    public final PhoneNumberUtil phoneNumberUtil;
    public final ShortNumberInfo shortNumberInfo;

    @WorkerThread
    public PhoneNumberNormalizer() {
        Assert.isWorkerThread();
        this.phoneNumberUtil = PhoneNumberUtil.getInstance();
        this.shortNumberInfo = ShortNumberInfo.getInstance();
    }

    /**
     * For example, "*123" and "12#3" are special, but "+1*2" is not, because * only counts at the
     * start.
     */
    public final boolean isSpecialNumber(@NonNull String phoneNumber) {
        return phoneNumber.contains("#") || phoneNumber.startsWith("*");
    }

    @WorkerThread
    public PhoneNumberMessage normalizeNumber(@Nullable String phoneNumber, @Nullable String countryIso) {
        Assert.isWorkerThread();
        PhoneNumberMessage.Builder builder = PhoneNumberMessage.newBuilder();
        if (countryIso != null) {
            builder.setCountryIso(countryIso);
        }
        // A null number still yields a message carrying the country ISO, with no normalized number
        // set.
        if (phoneNumber == null) {
            return builder.build();
        }
        if (isSpecialNumber(phoneNumber)) {
            return builder.setNormalizedNumber(phoneNumber).build();
        }
        // For "5551234;99", the post-dial part ";99" is recorded on its own, and only the network
        // portion "5551234" is parsed.
        String postDial = PhoneNumberUtils.extractPostDialPortion(phoneNumber);
        if (!postDial.isEmpty()) {
            builder.setPostDialPortion(postDial);
        }
        String normalizedNumber = PhoneNumberUtils.extractNetworkPortion(phoneNumber);

        try {
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(normalizedNumber, countryIso);

            if (phoneNumberUtil.isValidNumber(numberProto)) {
                String e164Number = phoneNumberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);

                if (TextUtils.isEmpty(e164Number)) {
                    throw new IllegalStateException("e164 number should not be empty: " + AppLogger.sanitizePhoneNumber(phoneNumber));
                }

                // The post-dial part follows the E.164 form, so "+15551234567" with ";99" becomes
                // "+15551234567;99".
                normalizedNumber = !postDial.isEmpty() ? e164Number + postDial : e164Number;
                builder.setNormalizedNumber(normalizedNumber).setIsValid(true);

                return builder.build();
            }
        } catch (NumberParseException e) {
        }

        // Reached when parsing throws or the number is invalid. The network portion is stored with
        // the post-dial part reattached and isValid unset; an empty postDial adds nothing.
        builder.setNormalizedNumber(normalizedNumber + postDial);

        return builder.build();
    }
}
