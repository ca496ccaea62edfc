/*
 * Returns a serial string by forwarding to a build adapter that getService picks from a version
 * string and keeps in a static field, so one adapter per branch is shared by every caller in the
 * process.
 */
package com.transsion.hubsdk.api.os;

import com.transsion.hubsdk.aosp.os.TranAospBuild;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.os.TranThubBuild;
import com.transsion.hubsdk.interfaces.os.ITranBuildAdapter;

public class TranBuildExt {
    private static final String TAG = TranBuildExt.class.getSimpleName();

    /**
     * These fields are public and are only filled while null, so a value assigned from outside is
     * returned by getService as is.
     */
    public static ITranBuildAdapter sAospService;
    public static ITranBuildAdapter sThubService;

    public static ITranBuildAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranThubSettings");
            if (sThubService == null) {
                sThubService = new TranThubBuild();
            }
            return sThubService;
        }
        TranSdkLog.i(TAG, "TranAospSettings");
        if (sAospService == null) {
            sAospService = new TranAospBuild();
        }
        return sAospService;
    }

    public static String getSerial() {
        return getService(TranVersion.Core.VERSION_33151).getSerial();
    }

}
