package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/** Describes where a number belongs: the name of its region, in the given locale. */
public class GeoCoder {
    private static final GeoCoder INSTANCE = new GeoCoder();

    public static GeoCoder getInstance() {
        return INSTANCE;
    }

    public String getDescriptionForNumber(Phonenumber.PhoneNumber number, Locale locale) {
        String region = PhoneNumberUtil.getInstance().getRegionCodeForNumber(number);
        return region == null ? "" : new Locale("", region).getDisplayCountry(locale);
    }
}
