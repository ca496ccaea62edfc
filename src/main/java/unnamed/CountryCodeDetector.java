/*
 * Works out an upper-case country code for the device, falling back through telephony and locale
 * sources in a fixed order. getInstance lazily creates one shared instance from the first Context
 * passed to it, and later calls get that same instance whatever Context they pass. The
 * three-argument constructor lets callers supply the telephony manager and the locale source in
 * place of the system ones.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.Locale;

@RequiresApi(23)
public class CountryCodeDetector {
    /**
     * Shared instance, assigned only by getInstance.
     */
    public static CountryCodeDetector instance;
    public final String defaultCountry;
    public final Context context;
    public final LocaleProvider localeProvider;
    public final TelephonyManager telephonyManager;

    public static class LocaleProvider {
        public Locale getLocale() {
            return Locale.getDefault();
        }
    }

    public static synchronized CountryCodeDetector getInstance(Context context) {
        CountryCodeDetector countryDetector3;
        synchronized (CountryCodeDetector.class) {
            // Only the first caller's Context is kept; a later call with a different Context still
            // receives the first instance.
            if (instance == null) {
                instance = new CountryCodeDetector(context);
            }
            countryDetector3 = instance;
        }
        return countryDetector3;
    }

    public CountryCodeDetector(Context context) {
        // Fetches the system telephony service and uses a locale provider backed by the default
        // locale.
        this(context, (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE), new LocaleProvider());
    }

    public CountryCodeDetector(Context context, TelephonyManager telephonyManager, LocaleProvider localeProvider) {
        this.defaultCountry = "CN";
        this.telephonyManager = telephonyManager;
        this.localeProvider = localeProvider;
        this.context = context;
    }

    // Network country (GSM only), then SIM country, then default locale, then "CN".
    public String detectCountryCode() {
        String networkCountry = isGsmPhone() ? getNetworkCountry() : null;
        // Empty strings count as missing as well as null; for example, a SIM country of "" with an
        // en_US locale gives "US".
        if (TextUtils.isEmpty(networkCountry)) {
            networkCountry = getSimCountry();
        }
        if (TextUtils.isEmpty(networkCountry)) {
            networkCountry = getLocaleCountry();
        }
        if (TextUtils.isEmpty(networkCountry)) {
            networkCountry = "CN";
        }
        // Upper-casing with Locale.US keeps the result independent of the default locale's case
        // rules; for example, "us" becomes "US".
        return networkCountry.toUpperCase(Locale.US);
    }

    public final String getLocaleCountry() {
        Locale locale = this.localeProvider.getLocale();
        if (locale != null) {
            return locale.getCountry();
        }
        // A null locale yields null, so detectCountryCode moves on to its final fallback.
        return null;
    }

    public final String getNetworkCountry() {
        return this.telephonyManager.getNetworkCountryIso();
    }

    public final String getSimCountry() {
        return this.telephonyManager.getSimCountryIso();
    }

    public final boolean isGsmPhone() {
        // On any other phone type than GSM, the network country is never consulted.
        return this.telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
    }
}
