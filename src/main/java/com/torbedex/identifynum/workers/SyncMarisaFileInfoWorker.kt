/*
 * Runs as a background worker that refreshes the Marisa library info through
 * SyncMarisaFileInfoTask, but only when the user's network preference allows it. The preference
 * comes from a system setting when the app may write system settings, otherwise from Prefs, and
 * Wi-Fi is checked when needed.
 */
package com.torbedex.identifynum.workers

import android.content.Context
import android.provider.Settings
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.AppContextHolder
import unnamed.NetworkUtil
import unnamed.Prefs

/*
    马里萨库版本检测、更新 worker
 */
class SyncMarisaFileInfoWorker(
    val context: Context, workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Index matters: entry 1 maps to all networks and entry 2 to off, while entry 0 is never
     * compared directly.
     */
    private val networkTypeLabels = arrayOf("WLAN only", "All networks", "Off")
    private val autoUpdateKey = "aegis_auto_update_key"
    private fun getNetworkType(): Int {
        return if (Settings.System.canWrite(AppContextHolder.get())) {
            runCatching {
                when (Settings.System.getString(context.contentResolver, autoUpdateKey)) {
                    networkTypeLabels[1] -> {
                        UserPreferenceNetworkType.ALL_NETWORKS.ordinal
                    }

                    networkTypeLabels[2] -> {
                        UserPreferenceNetworkType.CLOSE.ordinal
                    }

                    else -> {
                        // Any other value, including a missing setting (null) or the WLAN label,
                        // falls back to Wi-Fi only.
                        UserPreferenceNetworkType.ONLY_WLAN.ordinal
                    }
                }
            }.getOrElse {
                // If reading the system setting throws, the stored preference is used instead.
                readNetworkTypePref()
            }
        } else {
            readNetworkTypePref()
        }
    }

    /**
     * Stored as an enum ordinal, and defaults to Wi-Fi only when the key is absent.
     */
    private fun readNetworkTypePref() = Prefs.getInt(
        "UserPreferenceNetworkType",
        UserPreferenceNetworkType.ONLY_WLAN.ordinal
    ).apply {
        "getUserPreferenceNetworkType: $this, [0 == 仅WLAN，1 == 所有网络，2 == 关闭]".toString()
    }

    /**
     * 是否允许同步最新信息
     */
    private fun isSyncAllowed(): Boolean {
        return when (getNetworkType()) {
            UserPreferenceNetworkType.ONLY_WLAN.ordinal -> {
                NetworkUtil.isWifiConnected().also {
                    "isEnable: NetworkUtils.isWifiConnected():$it".toString()
                }
            }

            UserPreferenceNetworkType.ALL_NETWORKS.ordinal -> {
                true
            }

            UserPreferenceNetworkType.CLOSE.ordinal -> {
                false
            }

            else -> false
        }
    }

    override fun doWork(): Result {
        runCatching {
            isSyncAllowed().takeIf { allow -> allow }?.run {
                SyncMarisaFileInfoTask(context).doTask()
            }
        }.onFailure {
            "doWork: $it".toString()
            return Result.failure()
        }

        // Also reached when sync is not allowed, so a skipped run still counts as success and only
        // an exception yields failure.
        return Result.success()
    }

    companion object
}
