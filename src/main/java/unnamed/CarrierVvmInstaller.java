package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carrier visual-voicemail app check (CarrierVvmPackageInstalledReceiver): once the app the carrier
 * config names as its own visual-voicemail client is installed, the dialer's visual-voicemail client
 * is turned off so the two don't both handle the carrier's voicemail.
 */
public final class CarrierVvmInstaller {
  /** True once the carrier's own visual-voicemail app is installed (the dialer's client is off). */
  public static final String PREF_DISABLED_BY_CARRIER_APP = "vvm_disabled_by_carrier_app";

  private CarrierVvmInstaller() {}

  public static void onPackageInstalled(Context context) {
    String installed = findInstalledCarrierVvmPackage(context);
    if (installed == null) {
      return;
    }
    LogHelper.logInfo("CarrierVvmInstaller.onPackageInstalled",
        "carrier visual voicemail app " + installed + " installed, turning off the dialer's client");
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean(PREF_DISABLED_BY_CARRIER_APP, true).apply();
  }

  private static String findInstalledCarrierVvmPackage(Context context) {
    CarrierConfigManager manager = context.getSystemService(CarrierConfigManager.class);
    PersistableBundle config = manager == null ? null
        : manager.getConfigForSubId(SubscriptionManager.getDefaultSubscriptionId());
    if (config == null) {
      return null;
    }
    List<String> names = new ArrayList<>();
    String single = config.getString(CarrierConfigManager.KEY_CARRIER_VVM_PACKAGE_NAME_STRING);
    if (single != null) {
      names.add(single);
    }
    String[] array =
        config.getStringArray(CarrierConfigManager.KEY_CARRIER_VVM_PACKAGE_NAME_STRING_ARRAY);
    if (array != null) {
      names.addAll(Arrays.asList(array));
    }
    PackageManager pm = context.getPackageManager();
    for (String name : names) {
      try {
        pm.getPackageInfo(name, 0);
        return name;
      } catch (PackageManager.NameNotFoundException e) {
        // not installed
      }
    }
    return null;
  }
}
