// Stand-in for libphonenumber's carrier module (com.googlecode.libphonenumber:carrier), which the
// package registry here does not serve. It holds no carrier data, so every number maps to "" (the
// real mapper's answer for a number whose carrier it does not know). Caller: FillQuickPayInputManager
// (shrunk b(number, locale) was mended to getNameForNumber).
package com.google.i18n.phonenumbers;

import java.util.Locale;

public class PhoneNumberToCarrierMapper {
    private static final PhoneNumberToCarrierMapper INSTANCE = new PhoneNumberToCarrierMapper();

    public static PhoneNumberToCarrierMapper getInstance() {
        return INSTANCE;
    }

    public String getNameForNumber(Phonenumber.PhoneNumber number, Locale languageCode) {
        return "";
    }
}
