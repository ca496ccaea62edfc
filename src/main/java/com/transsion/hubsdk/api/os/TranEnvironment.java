/*
 * Returns the product partition directory and per-package external app data directories by
 * forwarding to an environment adapter chosen from a version string. Adapters are cached in public
 * static fields, so one per branch is shared across the process, and direct assignment to those
 * fields replaces what getService returns.
 */
package com.transsion.hubsdk.api.os;

import com.transsion.hubsdk.aosp.os.TranAospEnvironment;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.os.TranThubEnvironment;
import com.transsion.hubsdk.interfaces.os.ITranEnvironmentAdapter;

import java.io.File;

public class TranEnvironment {

    private static final String TAG = TranEnvironment.class.getSimpleName();

    public static ITranEnvironmentAdapter sAospService;
    public static ITranEnvironmentAdapter sThubService;

    public static ITranEnvironmentAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranThubEnvironment");
            if (sThubService == null) {
                sThubService = new TranThubEnvironment();
            }
            return sThubService;
        }
        TranSdkLog.i(TAG, "TranAospEnvironment");
        if (sAospService == null) {
            sAospService = new TranAospEnvironment();
        }
        return sAospService;
    }

    /**
     * 返回Product分区目录
     */
    public static File getProductDirectory() {
        return getService(TranVersion.Core.VERSION_33281).getProductDirectory();
    }

    /**
     * Passes a different Core version constant than getProductDirectory, so the two calls may
     * reach different adapters; packageName is forwarded with no check here.
     */
    public static File[] buildExternalStorageAppDataDirs(String packageName) {
        return getService(TranVersion.Core.VERSION_33161).buildExternalStorageAppDataDirs(packageName);
    }

}
