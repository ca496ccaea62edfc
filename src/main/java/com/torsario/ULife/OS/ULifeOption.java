/*
 * Global feature flags; support is computed at class load, forced on in debug mode and refreshed
 * by updateULifeEnable.
 */
package com.torsario.ULife.OS;

public class ULifeOption {
    public static boolean IS_DEBUG = UnencryptedSPUtils.getInstance().getBoolean("ussd_config_debug", false);

    public static boolean ULIFE_SUPPORT = IS_DEBUG ? true : ULifeRemoteConfig.getUlifeRemoteEnable();

    public static boolean IS_BALANCE_RUN_USSD = false;

}
