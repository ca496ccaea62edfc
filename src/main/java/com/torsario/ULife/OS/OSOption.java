/*
 * Reads device build properties once, when the class is loaded, and keeps them as static values:
 * OS_VERSION holds the version text and OS_TYPE holds a fixed OS family tag. Both initializers go
 * through SystemPropertiesProxy with AppUtils.getApp(), so the class must first be touched after
 * the Application exists. initOSType reduces the raw type property to one of the OsType constants,
 * and getOSType returns that cached tag.
 */
package com.torsario.ULife.OS;

import android.content.Context;
import android.text.TextUtils;

import com.trans.phone.extuitls.util.AppUtils;
import com.transsion.QuickPay.OS.SystemPropertiesProxy;

public class OSOption {
    /**
     * Read once, when the class is initialized, so the Application must already be created by
     * then. Never null: it is "" when neither property is set.
     */
    public static String OS_VERSION = getOsVersion(AppUtils.getApp());
    /**
     * Computed once at class load, so later changes to the property are not seen.
     */
    private static final String OS_TYPE = initOSType();

    public static String DEF_APP_THEME = OsType.XOS;

    public interface OsType {
        String XOS = "xos";
        String HIOS = "hios";
        String ITEL = "itel";
        String OTHER_OS = "other";
    }

    private static String getOsVersion(Context context) {
        String osVersion = SystemPropertiesProxy.getString(context,
                "ro.tranos.version");
        // The second property is read only when the first is null or empty.
        if(TextUtils.isEmpty(osVersion)){
            osVersion = SystemPropertiesProxy.getString(context, "ro.os_product.version");
        }

        return TextUtils.isEmpty(osVersion) ? "" : osVersion;
    }


    private static String initOSType() {
        String osType = SystemPropertiesProxy.getString(AppUtils.getApp(), "ro.tranos.type");
        // Checks run in a fixed order on the lower-cased value and the first substring hit wins,
        // so "XOS-Lite" gives "xos". A value that contains none of the three tags gives "other".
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

    public static String getOSType() {
        return OS_TYPE;
    }

}
