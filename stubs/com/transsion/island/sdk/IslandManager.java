// Stand-in for the vendor Dynamic Island SDK client (com.transsion.island.sdk.IslandManager), which
// talks to the island host in the vendor's System UI. This machine has no island host, so the
// calls reach nothing. Callers: OS86CallDisplaySettingActivity (init, notifySettingsSwitch),
// DynamicIslandController.
package com.transsion.island.sdk;

import android.content.Context;

public class IslandManager {
    private static final IslandManager INSTANCE = new IslandManager();

    public static IslandManager getInstance() {
        return INSTANCE;
    }

    /** Sets up the client for the calling app; the flag asks for a persistent connection. */
    public void init(Context context, boolean persistent) {
    }

    /** Tells the island host whether the island of the given type is switched on. */
    public void notifySettingsSwitch(int type, boolean enabled) {
    }
}
