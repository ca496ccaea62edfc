package com.torsario.base.location;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** The country of the phone: the network's, else the SIM's, else the locale's (upper-case ISO). */
public final class CountryDetector {
  private static CountryDetector instance;
  private final Context context;

  private CountryDetector(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized CountryDetector getInstance(Context context) {
    if (instance == null) {
      instance = new CountryDetector(context);
    }
    return instance;
  }

  public String getCurrentCountryIso() {
    TelephonyManager tm = context.getSystemService(TelephonyManager.class);
    String iso = tm == null ? null : tm.getNetworkCountryIso();
    if (TextUtils.isEmpty(iso) && tm != null) {
      iso = tm.getSimCountryIso();
    }
    if (TextUtils.isEmpty(iso)) {
      iso = Locale.getDefault().getCountry();
    }
    return iso.toUpperCase(Locale.US);
  }
}
