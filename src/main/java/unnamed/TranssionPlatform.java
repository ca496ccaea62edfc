/*
 * Works out once, at class load, which OS family and chip platform the device reports, and records
 * both as bits in osFlags. Static initialisers run in declaration order, so detectOsType runs
 * before detectHardwareType. Both OR their bits into osFlags, which has no initialiser and is
 * never reset.
 */
package unnamed;

import android.os.Build;

import com.torsario.base.BaseApplication;

public class TranssionPlatform {
    public static final String TRANS_OS_TYPE_HIOS = "hios";
    public static final String TRANS_OS_TYPE_ITEL = "itel";
    public static final String TRANS_OS_TYPE_OTHER = "other";
    public static final String TRANS_OS_TYPE_XOS = "xos";
    // Bit flags: 1 = MTK, 2 = SPRD, 4 = XOS, 8 = HiOS, 16 = itel
    public static int osFlags;
    public static final String osType = detectOsType();
    public static final int hardwareType = detectHardwareType();

    public static String getOsVariant() {
        int flags = osFlags;
        // Returns the name for the first OS bit and hardware bit that are both set, checking OS
        // bits 4, 8, then 16, and MTK before SPRD. Flags 5 give "xos_mtk"; an OS type of other
        // gives an empty string.
        return ((flags & 4) == 0 || (flags & 1) == 0) ? ((flags & 4) == 0 || (flags & 2) == 0) ? ((flags & 8) == 0 || (flags & 1) == 0) ? ((flags & 8) == 0 || (flags & 2) == 0) ? ((flags & 16) == 0 || (flags & 1) == 0) ? ((flags & 16) == 0 || (flags & 2) == 0) ? "" : "itel_sprd" : "itel_mtk" : "hios_sprd" : "hios_mtk" : "xos_sprd" : "xos_mtk";
    }

    public static String getOsType() {
        return osType;
    }

    public static boolean isSprd() {
        return hardwareType == 2;
    }

    public static boolean isMtk() {
        return hardwareType == 1;
    }

    public static int detectHardwareType() {
        String hardware = Build.HARDWARE;
        // A null value, or one not starting with "mt", counts as SPRD.
        if (hardware != null && hardware.startsWith("mt")) {
            osFlags |= 1;
            return 1;
        }
        osFlags |= 2;
        return 2;
    }

    public static String detectOsType() {
        String property = SystemPropertyUtil.getString(BaseApplication.instance, "ro.tranos.type");
        // Checked in this order and case-insensitively, so a value containing more than one name
        // takes the first match.
        if (property.toLowerCase().contains(TRANS_OS_TYPE_XOS)) {
            osFlags |= 4;
            return TRANS_OS_TYPE_XOS;
        } else if (property.toLowerCase().contains(TRANS_OS_TYPE_HIOS)) {
            osFlags |= 8;
            return TRANS_OS_TYPE_HIOS;
        } else if (property.toLowerCase().contains(TRANS_OS_TYPE_ITEL)) {
            osFlags |= 16;
            return TRANS_OS_TYPE_ITEL;
        } else {
            return TRANS_OS_TYPE_OTHER;
        }
    }
}
