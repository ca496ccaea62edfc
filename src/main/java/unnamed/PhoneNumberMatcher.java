/*
 * Decides whether two contact data rows, or two dialable strings, refer to the same phone number.
 * isSamePhoneRow checks row type and nulls first, and only phone rows go on to isSamePhoneNumber.
 * That method splits both strings on ';' and compares them segment by segment. Each differing pair
 * of segments must get EXACT_MATCH, or NSN_MATCH plus extra checks, from the phone number
 * library's matcher.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class PhoneNumberMatcher {

    public static final String separator = String.valueOf(';');

    public static boolean isSamePhoneRow(
            CharSequence mimeTypeOne,
            CharSequence numberOne,
            CharSequence mimeTypeTwo,
            CharSequence numberTwo
    ) {
        // Different MIME types never match. Equal numbers, including two nulls, then match without
        // looking further.
        if (!TextUtils.equals(mimeTypeOne, mimeTypeTwo)) {
            return false;
        }
        if (TextUtils.equals(numberOne, numberTwo)) {
            return true;
        }
        if (numberOne == null || numberTwo == null) {
            return false;
        }
        if (!TextUtils.equals("vnd.android.cursor.item/phone_v2", mimeTypeOne)) {
            return false;
        }
        return isSamePhoneNumber(numberOne.toString(), numberTwo.toString());
    }
    public static boolean isSamePhoneNumber(String phoneNumberOne, String phoneNumberTwo) {
        // A '#' or '*' in only one of the numbers rejects the pair early, e.g. '*21' against '21'.
        if (phoneNumberOne.contains("#") != phoneNumberTwo.contains("#")) {
            return false;
        }
        if (phoneNumberOne.contains("*") != phoneNumberTwo.contains("*")) {
            return false;
        }

        // String.split drops trailing empty segments, so '123;' and '123' both give one segment
        // and can match.
        final String[] segmentsOne = phoneNumberOne.split(separator);
        final String[] segmentsTwo = phoneNumberTwo.split(separator);
        if (segmentsOne.length != segmentsTwo.length) {
            return false;
        }

        final PhoneNumberUtil util = PhoneNumberUtil.z();
        for (int i = 0; i < segmentsOne.length; i++) {
            // Keypad letters are converted to digits only in the first number's segment before
            // comparing.
            final String segmentOne = PhoneNumberUtils.convertKeypadLettersToDigits(segmentsOne[i]);
            final String segmentTwo = segmentsTwo[i];

            if (TextUtils.equals(segmentOne, segmentTwo)) {
                continue;
            }

            PhoneNumberUtil.MatchType matchResult = util.Q(segmentOne, segmentTwo);
            switch (matchResult) {
                case EXACT_MATCH:
                    break;
                case NSN_MATCH:
                    try {
                        // If h0 succeeds on segmentOne but d() is not 1, control leaves the try
                        // and the pair is rejected.
                        if (util.h0(segmentOne, null).d() == 1) {
                            // A country code 1 number does not match a number starting with '1'
                            if (segmentTwo.trim().charAt(0) == '1') {
                                return false;
                            }
                            break;
                        }
                    } catch (NumberParseException e) {
                        // If h0 throws on segmentOne, the pair is accepted only when h0 also
                        // throws on segmentTwo.
                        try {
                            util.h0(segmentTwo, null);
                        } catch (NumberParseException e1) {
                            // both are not parsable anyway
                            break;
                        }
                    }
                    return false;
                case SHORT_NSN_MATCH:
                case NO_MATCH:
                case NOT_A_NUMBER:
                    return false;
                default:
                    throw new IllegalStateException("Unknown result value from phone number library");
            }
        }

        return true;
    }
}
