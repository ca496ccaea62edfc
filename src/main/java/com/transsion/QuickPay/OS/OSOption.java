/*
 * Reads device OS properties once, when the class is first loaded, and caches them in static
 * fields. BaseApplication.instance must already be set by then, because both lookups pass it as
 * the Context.
 */
package com.transsion.QuickPay.OS;

import android.content.Context;
import android.text.TextUtils;

import com.torsario.base.BaseApplication;

public class OSOption {

    private static final String OS_TYPE = initOSType();
    public static String DEF_APP_THEME = OsType.XOS;
    public static String OS_VERSION = getOsVersion(BaseApplication.instance);


    public static String getOSType() {
        return OS_TYPE;
    }

    private static String getOsVersion(Context context) {
        String osVersion = "";

        osVersion = SystemPropertiesProxy.getString(context, "ro.tranos.version");

        if (TextUtils.isEmpty(osVersion)) {
            osVersion = SystemPropertiesProxy.getString(context, "ro.os_product.version");
        }

        if (TextUtils.isEmpty(osVersion)) {
            osVersion = "";
        }
        return osVersion;
    }

    private static String initOSType() {
        String osType = SystemPropertiesProxy.getString(BaseApplication.instance, "ro.tranos.type");
        // Matching is case-insensitive and by substring, checked in the order xos, then hios, then
        // itel, so a value like "XOS 12" yields "xos". An unreadable property comes back as "" and
        // falls through to "other".
        if (osType.toLowerCase().contains(OsType.XOS)) {
            return OsType.XOS;
        }

        if (osType.toLowerCase().contains(OsType.HIOS)) {
            return OsType.HIOS;
        }

        if (osType.toLowerCase().contains(OsType.ITEL)) {
            return OsType.ITEL;
        }
        return OsType.OTHER_OS;
    }

    public interface OsType {
        String HIOS = "hios";
        String XOS = "xos";
        String ITEL = "itel";
        String OTHER_OS = "other";
    }
}
