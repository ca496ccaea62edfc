/*
 * Reads a CPU id and writes unlock data by forwarding each call to an adapter that getService
 * picks from a version string and caches per instance. Both public methods pass the same Core
 * version constant, so on one object they always reach the same adapter.
 */
package com.transsion.hubsdk.api.oemunlockdata;

import com.transsion.hubsdk.aosp.oemunlockdata.TranAospOemUnlockDataManager;
import com.transsion.hubsdk.common.util.TranSdkLog;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.oemunlockdata.TranThubOemUnlockDataManager;
import com.transsion.hubsdk.interfaces.oemunlockdata.ITranOemUnlockDataManagerAdapter;

public class TranOemUnlockDataManager {
    private static final String TAG = TranOemUnlockDataManager.class.getSimpleName();

    private TranAospOemUnlockDataManager mAospService;
    private TranThubOemUnlockDataManager mThubService;

    public TranOemUnlockDataManager() {
    }


    /**
     * Logs the branch taken on every call, not only when the adapter is first created.
     */
    public ITranOemUnlockDataManagerAdapter getService(String version) {
        if (TranVersion.isIntegratedThubCore(version)) {
            TranSdkLog.i(TAG, "TranOemUnlockDataManager");
            if (mThubService == null) {
                mThubService = new TranThubOemUnlockDataManager();
            }
            return mThubService;
        }
        TranSdkLog.i(TAG, "TranAospOemUnlockDataManager");
        if (mAospService == null) {
            mAospService = new TranAospOemUnlockDataManager();
        }
        return mAospService;
    }

    public String getCpuId() {
        return getService(TranVersion.Core.VERSION_33281).getCpuId();
    }

    /**
     * id and bytes go to the adapter with no check in this method, and the adapter's int result is
     * returned unchanged.
     */
    public int writeOemUnlockData(int id, byte[] bytes) {
        return getService(TranVersion.Core.VERSION_33281).writeOemUnlockData(id, bytes);
    }

}
