/*
 * Decides whether a background sync task may run, based on a stored network preference and the
 * current connection. doWork asks isNetworkAllowed, which gets a UserPreferenceNetworkType ordinal
 * from getNetworkPreference. That preference comes from a system setting when the app may write
 * system settings, and from Prefs otherwise. ONLY_WLAN needs Wi-Fi, ALL_NETWORKS always allows the
 * task and CLOSE blocks it. Any exception on this path is caught and turned into a false result.
 */
package unnamed

import android.content.Context
import android.provider.Settings

import com.torbedex.identifynum.workers.SyncMarisaFileInfoTask
import com.torbedex.identifynum.workers.UserPreferenceNetworkType

class AutoUpdateManager(private val context: Context) {

    /**
     * Only entries 1 and 2 are compared with the setting. Any other value, including a missing
     * one, counts as WLAN only.
     */
    private val networkOptions = arrayOf(
        "WLAN only",
        "All networks",
        "Off"
    )

    private val settingKey = "aegis_auto_update_key"

    /**
     * Returns true even when the task is skipped for lack of a permitted network. It returns false
     * only when the check or doTask throws.
     */
    fun doWork(): Boolean {
        val result = runCatching {
            if (isNetworkAllowed()) {
                SyncMarisaFileInfoTask(context).doTask()
            }
        }

        result.onFailure {
            "doWork: $it"
        }

        return result.isSuccess
    }

    fun getNetworkPreference(): Int {
        // Without permission to write system settings, or if the settings read throws, the stored
        // local preference is used.
        val type: Int =
            if (Settings.System.canWrite(AppContextHolder.get())) {
                // 有写系统设置权限:
                runCatching {
                    // For example, a stored "Off" maps to the CLOSE ordinal. A null or
                    // unrecognised string maps to ONLY_WLAN.
                    when (Settings.System.getString(context.contentResolver, settingKey)) {
                        networkOptions[1] -> {
                            // 所有网络
                            UserPreferenceNetworkType.ALL_NETWORKS.ordinal
                        }

                        networkOptions[2] -> {
                            // 关闭自动升级
                            UserPreferenceNetworkType.CLOSE.ordinal
                        }

                        else -> {
                            // 仅WLAN
                            UserPreferenceNetworkType.ONLY_WLAN.ordinal
                        }
                    }
                }.getOrElse {
                    loadLocalPreference()
                }
            } else {
                // 没写系统设置权限
                loadLocalPreference()
            }
        return type
    }

    fun loadLocalPreference(): Int {
        // Gives the ONLY_WLAN ordinal when the key has never been stored.
        val type = Prefs.getInt("UserPreferenceNetworkType", UserPreferenceNetworkType.ONLY_WLAN.ordinal)
        "getUserPreferenceNetworkType: $type" + ", [0 == 仅WLAN，1 == 所有网络，2 == 关闭]"
        return type
    }

    fun isNetworkAllowed(): Boolean {
        var isEnable = false
        val preferenceType: Int = getNetworkPreference()

        // An ordinal matching none of the three branches leaves isEnable false, so the task does
        // not run.
        when (preferenceType) {
            UserPreferenceNetworkType.ONLY_WLAN.ordinal -> {
                isEnable = NetworkUtil.isWifiConnected()
                "isEnable: NetworkUtils.isWifiConnected():$isEnable"
            }

            UserPreferenceNetworkType.ALL_NETWORKS.ordinal -> {
                isEnable = true
            }

            UserPreferenceNetworkType.CLOSE.ordinal -> {
                // 关闭自动升级
            }
        }
        return isEnable
    }

    companion object

}
