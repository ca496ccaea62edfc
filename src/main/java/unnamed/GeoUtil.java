/*
 * Looks up where a phone number is from. getPhoneLocation parses the number with libphonenumber
 * and uses the region from getCurrentCountryIso as the default for numbers that have no
 * international prefix. It then asks the offline geocoder for a description in the device's
 * current locale.
 */
package unnamed;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

public class GeoUtil {

    public static String getCurrentCountryIso(Context context) {
        // The region code comes from the CountryIsoDetector singleton. The same value becomes the
        // parse default in getPhoneLocation.
        String countryIso = CountryIsoDetector.getInstance(context).getCountryIso();
        ContactsLogger.logDebug("GeoUtil", "getCurrentCountryIso = " + countryIso);
        return countryIso;
    }

    public static String getPhoneLocation(Context context, String phoneNumber) {
        PhoneNumberOfflineGeocoder coder = PhoneNumberOfflineGeocoder.getInstance();
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // A number that libphonenumber cannot parse throws NumberParseException. The catch
            // below turns that into a null return, so callers must handle null.
            Phonenumber.PhoneNumber structuredPhoneNumber = phoneUtil.parse(phoneNumber, getCurrentCountryIso(context));
            Locale locale = context.getResources().getConfiguration().locale;
            // The description language follows the locale of the resources configuration, not the
            // call region.
            String location = coder.getDescriptionForNumber(structuredPhoneNumber, locale);
            ContactsLogger.logDebug("GeoUtil", "location=" + location
                    + ", structuredPhoneNumber=" + structuredPhoneNumber
                    + ", locale=" + locale
                    + ", phoneNumber=" + phoneNumber);
            return location;
        } catch (NumberParseException e) {
            return null;
        }
    }
}
