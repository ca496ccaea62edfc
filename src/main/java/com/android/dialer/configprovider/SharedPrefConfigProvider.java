package com.android.dialer.configprovider;

import android.content.SharedPreferences;

/** Config values kept in the app's shared preferences. */
public class SharedPrefConfigProvider implements unnamed.Config {
  public final SharedPreferences sharedPreferences;

  public SharedPrefConfigProvider(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }
}
