package com.torbedex.identifynum.workers

/**
 * When the offline dictionary may update itself; stored by ordinal (0 WLAN only, 1 all networks,
 * 2 off), so the order is fixed.
 */
enum class UserPreferenceNetworkType {
    ONLY_WLAN,
    ALL_NETWORKS,
    CLOSE,
}
