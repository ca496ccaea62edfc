/*
 * Resolves an upper-case country code by trying sources in turn. It uses the network country on
 * GSM phones, then the SIM country, then the default locale's country, and finally "US". Each step
 * runs only when the previous one gave null or an empty string.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Class provides ways to detect current user country
 * - network country iso (for GSM phones)
 * - sim country iso
 * - the current locale country
 * Falls back to US when none of these is available.
 */
public class CountryIsoDetector {
    public final TelephonyManager telephonyManager;
    public final LocaleProvider localeProvider;
    public final String defaultCountry = "US";

    public final Context context;
    public static CountryIsoDetector instance;

    public CountryIsoDetector(Context context) {
        this(context, (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE), new LocaleProvider());
    }

    /**
     * Lets callers supply their own TelephonyManager and LocaleProvider in place of the system
     * ones.
     */
    public CountryIsoDetector(Context context, TelephonyManager telephonyManager, LocaleProvider localeProvider) {
        this.telephonyManager = telephonyManager;
        this.localeProvider = localeProvider;
        this.context = context;
    }

    /**
     * Synchronized lazy singleton built from the application context; the context passed on later
     * calls is ignored.
     */
    public static synchronized CountryIsoDetector getInstance(Context context) {
        if (instance == null) {
            instance = new CountryIsoDetector(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Detect country
     * @return country or default if no country could be detected (US)
     */
    public String getCountryIso() {
        String countryIso = null;
        if (isGsmPhone()) {
            countryIso = getNetworkCountryIso();
        }

        if (TextUtils.isEmpty(countryIso)) {
            countryIso = getSimCountryIso();
        }

        if (TextUtils.isEmpty(countryIso)) {
            countryIso = getLocaleCountry();
        }

        if (TextUtils.isEmpty(countryIso)) {
            countryIso = defaultCountry;
        }

        // Locale.US keeps upper-casing independent of the device language; for example, a SIM
        // value "gb" is returned as "GB".
        return countryIso.toUpperCase(Locale.US);
    }

    public final String getLocaleCountry() {
        String localeCountry = null;
        final Locale locale = localeProvider.getLocale();
        if (locale != null) {
            localeCountry = locale.getCountry();
        }
        return localeCountry;
    }

    public final String getNetworkCountryIso() {
        return telephonyManager.getNetworkCountryIso();
    }

    public final String getSimCountryIso() {
        return telephonyManager.getSimCountryIso();
    }

    /**
     * On any other phone type, getCountryIso skips the network country and goes straight to the
     * SIM.
     */
    public final boolean isGsmPhone() {
        int phoneType = telephonyManager.getPhoneType();
        return phoneType == TelephonyManager.PHONE_TYPE_GSM;
    }

    /**
     * Wraps Locale.getDefault() so that getLocaleCountry can be given a different locale source.
     */
    public static class LocaleProvider {
        public Locale getLocale() {
            return Locale.getDefault();
        }
    }
}
