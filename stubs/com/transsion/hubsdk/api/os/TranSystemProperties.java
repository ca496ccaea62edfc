// Stand-in for the vendor OS SDK (com.transsion.hubsdk): reads system properties through the
// hidden android.os.SystemProperties; an unset key gives the default.
package com.transsion.hubsdk.api.os;

import java.lang.reflect.Method;

public final class TranSystemProperties {
    private TranSystemProperties() {
    }

    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
