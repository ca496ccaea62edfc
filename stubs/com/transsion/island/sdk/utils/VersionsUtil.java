// Stand-in for the vendor Dynamic Island SDK's version check (com.transsion.island.sdk.utils).
// It asks whether the island host of version 2 or later is installed; this machine has none.
package com.transsion.island.sdk.utils;

import android.content.Context;

public final class VersionsUtil {
    private VersionsUtil() {
    }

    public static boolean isInstalledIslandVersion2(Context context) {
        return false;
    }
}
