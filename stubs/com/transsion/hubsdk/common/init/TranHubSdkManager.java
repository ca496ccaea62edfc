// Stand-in for the vendor OS SDK (com.transsion.hubsdk, part of the device image): its
// initialiser. The stand-in APIs need no set-up.
package com.transsion.hubsdk.common.init;

import android.content.Context;

public final class TranHubSdkManager {
    private static final TranHubSdkManager INSTANCE = new TranHubSdkManager();
    private TranHubSdkManager() {
    }

    public static TranHubSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
