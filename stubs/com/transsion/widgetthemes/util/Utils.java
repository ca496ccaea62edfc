// Stand-in for the vendor theme library com.transsion.widgetthemes (not served): applies the
// theme of the device's OS skin (system property ro.tranos.type: hios, xos or itel; hios when unset).
package com.transsion.widgetthemes.util;

import android.app.Activity;

import com.transsion.hubsdk.api.os.TranSystemProperties;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static void setAppTheme(Activity activity, int hiosTheme, int xosTheme, int itelTheme) {
        String os = TranSystemProperties.get("ro.tranos.type", "hios").toLowerCase(Locale.ROOT);
        activity.setTheme(os.contains("xos") ? xosTheme : os.contains("itel") ? itelTheme : hiosTheme);
    }
}
