/*
 * Wraps a ContentValues row that holds a phone number under data1 and a country ISO under data4,
 * and stores a formatted copy of the number under formattedPhoneNumber.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.Nullable;

/**
 * Sets the formatted number by locale on top of regular {@link ContentValuesBase}.
 */
public class FormattedPhoneRow extends ContentValuesBase {
    public FormattedPhoneRow(ContentValues contentValues) {
        super(contentValues);
    }

    public static String formatPhoneNumber(Context context, @Nullable String number, @Nullable String countryIso, String defaultCountryIso) {
        if (number == null) {
            return null;
        }
        String formatted = PhoneNumberUtils.formatNumber(number, countryIso, defaultCountryIso);
        // PhoneNumberUtils.formatNumber returns null when it cannot format, so the raw input comes
        // back unchanged instead.
        if (formatted == null) {
            formatted = number;
        }
        return formatted;
    }

    public void updateFormattedNumber(Context context, String defaultCountryIso) {
        String number = getNumber();
        // Rows with no number are left untouched, so no formattedPhoneNumber key is added for
        // them.
        if (number != null) {
            getValues().put("formattedPhoneNumber", formatPhoneNumber(context, number, getCountryIso(), defaultCountryIso));
        }
    }

    public String getCountryIso() {
        return getValues().getAsString("data4");
    }

    public String getNumber() {
        return getValues().getAsString("data1");
    }
}
