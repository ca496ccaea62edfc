/*
 * Checks a zen-mode policy by handing a NotificationManager.Policy to one of two adapters, chosen
 * on each call from a version string through TranVersion.isIntegratedThubCore. getService creates
 * each adapter the first time its branch is taken and keeps it in an instance field, so later
 * calls on the same object reuse that adapter.
 */
package com.transsion.hubsdk.api.notification;

import android.app.NotificationManager;

import androidx.annotation.NonNull;

import com.transsion.hubsdk.aosp.notification.TranAospZenModeConfig;
import com.transsion.hubsdk.common.version.TranVersion;
import com.transsion.hubsdk.core.notification.TranThubZenModeConfig;
import com.transsion.hubsdk.interfaces.notification.ITranZenModeConfigAdapter;

public class TranZenModeConfig {
    private TranAospZenModeConfig mAospService;
    private TranThubZenModeConfig mThubService;

    /**
     * The local variable holds either the cached field or a new instance, and the cast back to the
     * concrete type is only for storing it; callers see only the interface.
     */
    public ITranZenModeConfigAdapter getService(String Version) {
        if (TranVersion.isIntegratedThubCore(Version)) {
            ITranZenModeConfigAdapter tranThubZenModeConfig = mThubService;
            if (mThubService == null) {
                tranThubZenModeConfig = new TranThubZenModeConfig();
                mThubService = (TranThubZenModeConfig) tranThubZenModeConfig;
            }
            return tranThubZenModeConfig;
        } else {
            ITranZenModeConfigAdapter tranAospZenModeConfig = mAospService;
            if (mAospService == null) {
                tranAospZenModeConfig = new TranAospZenModeConfig();
                mAospService = (TranAospZenModeConfig) tranAospZenModeConfig;
            }
            return tranAospZenModeConfig;
        }
    }

    public boolean areAllPriorityOnlyRingerSoundsMuted(@NonNull NotificationManager.Policy policy) {
        return getService(TranVersion.Core.VERSION_33271).areAllPriorityOnlyRingerSoundsMuted(policy);
    }
}
