/*
 * Reads Android system properties through SystemPropertyUtil. loadSystemProperties stores four of
 * them in static fields, which stay null until it has been called. The OS-type checks read their
 * property again on every call, through the application instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torsario.base.BaseApplication;

public class RomInfo {

    public static String marketName;
    public static String oobeCountry;
    public static String buildNumber;
    public static String gttgSupport;


    public static void loadSystemProperties(@NonNull Context context) {

        oobeCountry = SystemPropertyUtil.getString(context, "persist.sys.oobe_country");
        buildNumber = SystemPropertyUtil.getString(context, "ro.build_number");
        marketName = SystemPropertyUtil.getString(context, "ro.tran.sw.market");
        gttgSupport = SystemPropertyUtil.getString(context, "ro.tran.gttg.support");
    }

    public static boolean isHios() {
        String osType = SystemPropertyUtil.getString(BaseApplication.instance,"ro.tranos.type");
        String lowerOsType = osType.toLowerCase();
        // This is a lowercase substring test, so a value that contains both "hios" and "xos" makes
        // isHios and isXos both return true.
        return lowerOsType.contains("hios");
    }

    public static boolean isXos() {
        String osType = SystemPropertyUtil.getString(BaseApplication.instance,"ro.tranos.type");
        String lowerOsType = osType.toLowerCase();
        return lowerOsType.contains("xos");
    }
}
