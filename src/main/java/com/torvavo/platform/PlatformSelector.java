/*
 * Picks the PlatformFactory for the device and caches it. osType is computed once at class load
 * from the ro.tranos.type property. getPlatformFactory combines it with a board-platform check to
 * build an Mtk, Sprd or default factory and stores the result in the static field factory. Later
 * calls return that stored factory whatever osType they pass.
 */
package com.torvavo.platform;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.torvavo.platform.mtk.MtkPlatformFactory;
import com.torvavo.platform.sprd.SprdPlatformFactory;
import com.torsario.base.utils.Assert;

public class PlatformSelector {
    public static PlatformFactory factory;
    public static int osType = getOSType(SystemProperties.get("ro.tranos.type"));
    /**
     * Any string other than exactly hios, xos or itel maps to OS_OTHER; the match is
     * case-sensitive.
     */
    private static int getOSType(String os) {
        int osType = OSType.OS_OTHER;
        switch (os) {
            case "hios":
                osType = OSType.OS_HIOS;
                break;
            case "xos":
                osType = OSType.OS_XOS;
                break;
            case "itel":
                osType = OSType.OS_ITEL;
                break;
            default:
        }
        return osType;
    }
    public static PlatformFactory getPlatformFactory(int osType) {
        if (factory != null) {
            return factory;
        }
        synchronized(PlatformSelector.class) {
            // A value outside the four OSType codes matches no case and leaves factory null for
            // the Assert.isNotNull check.
            switch (osType) {
                case OSType.OS_HIOS:
                case OSType.OS_XOS:
                case OSType.OS_ITEL: {
                    // HIOS, XOS and ITEL share the chip check: a board matching the check gets
                    // MtkPlatformFactory, and any other board gets SprdPlatformFactory.
                    if(getPlatformForMtk()) {
                        factory = new MtkPlatformFactory();
                    } else {
                        factory = new SprdPlatformFactory();
                    }
                    break;
                }
                case OSType.OS_OTHER:
                    factory = new DefaultPlatformFactory();
                    break;
            }
        }
        Assert.isNotNull(factory);
        return factory;
    }


    /**
     * Case-insensitive substring test: "Mt1" lowercases to "mt1" and matches, and so does any
     * value containing "mt" anywhere. An empty property gives false.
     */
    public static boolean getPlatformForMtk() {
        String platform = SystemProperties.get("ro.board.platform");
        if (TextUtils.isEmpty(platform)) {
            return false;
        }

        platform = platform.toLowerCase();
        if (platform.contains("mt")) {
            return true;
        }
        return false;
    }
}
