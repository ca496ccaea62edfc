// Stand-in for the vendor OS SDK (com.transsion.hubsdk): the "trancare" diagnostics uploader,
// a vendor analytics service. No id is enabled here, and serverLog sends nothing.
package com.transsion.hubsdk.api.trancare;

import android.os.Bundle;

public final class TranTrancareManager {
    private TranTrancareManager() {
    }

    public static boolean isEnabled(long tid) {
        return false;
    }

    public static void serverLog(long tid, String event, int type, Bundle data) {
    }
}
