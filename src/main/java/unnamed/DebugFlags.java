package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.view.Display;

/**
 * Device, build and mode flags read from system properties and the current configuration; the
 * property-backed ones are read again by init() and refresh().
 */
public final class DebugFlags {
    public static final boolean DEBUG_IGNORE_STATE_CHANGES = false;
    /** An engineering or user-debug build. */
    public static final boolean isDebugBuild = "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);

    public static boolean debugEnabled;
    public static boolean enabled;
    public static boolean isEnabled;
    public static boolean isTablet;
    public static boolean isFlipDevice;
    public static boolean isSecondHomeEnabled;
    public static boolean palmSupported;
    public static boolean syteNoSupport;
    public static boolean aiSummarySupport;
    public static boolean aiModelEnabled;
    public static boolean aiModelAvailable;
    public static boolean intercomEnabled;
    public static boolean ulifeDisabled;
    public static boolean forceDisabled;
    public static boolean hideHomeAsUp;
    public static boolean needsNewTask;
    /** Set by the application when the phone boots into repair mode. */
    public static boolean repairMode;

    static {
        init();
    }

    private DebugFlags() {}

    private static boolean prop(String key) {
        String value = SystemPropertyUtil.getString(null, key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /** Reads the property-backed flags. */
    public static void init() {
        debugEnabled = prop("persist.sys.dialer.debug");
        isTablet = SystemPropertyUtil.getString(null, "ro.build.characteristics").contains("tablet");
        isFlipDevice = prop("ro.os_flip_screen_support");
        isSecondHomeEnabled = isFlipDevice;
        palmSupported = prop("ro.tran.palm.support");
        syteNoSupport = prop("ro.tran.syteno.support");
        aiSummarySupport = prop("ro.tran.ai_summary.support");
        aiModelEnabled = prop("ro.tran.ai_model.support");
        aiModelAvailable = prop("persist.sys.tran.ai_model.ready");
        intercomEnabled = prop("ro.tran.intercom.support");
        ulifeDisabled = prop("ro.tran.ulife.disable");
        forceDisabled = prop("persist.sys.dialer.remote_disable");
        hideHomeAsUp = isTablet;
        needsNewTask = isTablet;
        enabled = aiSummarySupport;
        isEnabled = isTablet;
    }

    public static void refresh() {
        init();
    }

    public static boolean isDebugOverride() { return prop("persist.sys.dialer.debug_override"); }
    public static boolean isEnabled() { return debugEnabled; }
    public static boolean isTestBuild() { return Build.TAGS != null && Build.TAGS.contains("test-keys"); }
    public static boolean isTestMode() { return prop("persist.sys.dialer.test_mode"); }
    public static boolean isTestEnvironment() { return isTestMode(); }
    public static boolean isInternalBuild() { return isDebugBuild; }
    public static boolean isSpecialMode() { return repairMode; }
    public static boolean isChinaRegion() { return "CN".equals(SystemPropertyUtil.getString(null, "persist.sys.oobe_country")); }
    public static boolean isMxDevice() { return "MX".equals(SystemPropertyUtil.getString(null, "persist.sys.oobe_country")); }
    public static boolean isMxFeature(Context context) { return prop("ro.tran.mx.feature"); }
    public static boolean isHdPlusEnabled() { return prop("ro.tran.hdplus.support"); }
    public static boolean isVo4gEnabled() { return prop("ro.tran.vo4g.support"); }
    public static boolean isSmsBlocked() { return prop("ro.tran.sms.disable"); }
    public static boolean isMergedSearchMode() { return prop("ro.tran.merged_search"); }
    public static boolean isFlashCallSupported() { return prop("ro.os.dialer_flash_call_support"); }

    /** The flash-call switch, kept in FlashCallPrefs; until it is set, the "switch open" property. */
    public static boolean isFlashCallEnabled() {
        return PreferenceHelper.getInstance().getBoolean(FlashCallPrefs.KEY_FLASH_CALL, prop("ro.os.dialer_flash_call_switch_open"));
    }

    public static void setFlashCallEnabled(boolean on) {
        FlashCallPrefs.setFlashCallEnabled(on);
    }

    /** Whether the SIM slot holds an active subscription. */
    public static boolean isSimSlotActive(int slot) {
        Context context = StrictAppContextHolder.appContext;
        if (context == null) {
            return false;
        }
        SubscriptionManager sm = context.getSystemService(SubscriptionManager.class);
        try {
            return sm != null && sm.getActiveSubscriptionInfoForSimSlotIndex(slot) != null;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** A child or secondary user, or the system's restricted (repair) mode. */
    public static boolean isRestrictedMode() {
        return repairMode;
    }

    public static boolean isRestricted(Context context) {
        if (repairMode) {
            return true;
        }
        UserManager um = context.getSystemService(UserManager.class);
        return um != null && !um.isSystemUser();
    }

    private static Configuration config(Context context) {
        return context.getResources().getConfiguration();
    }

    /** A large screen: at least 600dp on its short side. */
    public static boolean isLargeScreen(Context context) { return config(context).smallestScreenWidthDp >= 600; }
    public static boolean isTablet(Context context) { return isLargeScreen(context); }
    public static boolean isTabletMode(Context context) { return isLargeScreen(context); }
    public static boolean isTwoPane(Context context) { return isLargeScreen(context); }
    public static boolean isDualPane(Context context) { return isLargeScreen(context); }
    public static boolean isExpandedMode(Context context) { return isLargeScreen(context); }
    public static boolean isFoldDevice(Context context) { return prop("ro.os_foldable_screen_support"); }
    public static boolean isFlipDevice(Context context) { return isFlipDevice; }

    /** A small screen: under 360dp on its short side. */
    public static boolean isCompactLayout(Context context) { return config(context).smallestScreenWidthDp < 360; }
    public static boolean isLargeFontEnabled(Context context) { return config(context).fontScale >= 1.3f; }


    /** Shown on the flip phone's cover screen (a display other than the main one). */
    public static boolean isFlipMode(Context context) {
        if (!isFlipDevice || context == null) {
            return false;
        }
        Display display = context.getDisplay();
        return display != null && display.getDisplayId() != Display.DEFAULT_DISPLAY;
    }

    /** A screen opened on the cover display that must move to the main display. */
    public static boolean shouldRelaunch(Activity activity) { return isFlipMode(activity); }
    public static boolean shouldApplyBackground(Activity activity) { return isFlipMode(activity); }

    public static boolean isSplitMode(Activity activity) { return activity != null && activity.isInMultiWindowMode(); }
    public static boolean isActivityEmbedded(Activity activity) { return isTablet && isSplitMode(activity); }
    public static boolean isEnabledFor(Activity activity) { return !isSplitMode(activity); }

    /** The elderly "simple mode" of the phone. */
    public static boolean isSimpleMode(Context context) {
        return context != null && Settings.System.getInt(context.getContentResolver(), "os_simple_mode", 0) == 1;
    }

    public static boolean isLiteMode(Context context) { return isSimpleMode(context); }
    public static boolean isEnabled(Context context) { return !isSimpleMode(context); }
    public static boolean isHighlightEnabled(Context context) { return isLargeScreen(context); }
    public static boolean isThemeEnabled(Context context) { return !(context != null && ClickGuard.isDarkMode(context)); }
    public static boolean isIconTintDisabled(Context context) { return (context != null && ClickGuard.isDarkMode(context)); }
    public static boolean useDefaultAvatar(Context context) { return isSimpleMode(context); }
    public static boolean usesGradientTheme(Context context) { return ThemeResolver.OS_XOS.equals(ThemeResolver.osType) && !(context != null && ClickGuard.isDarkMode(context)); }
    public static boolean showsKeyImages(Context context) { return !isCompactLayout(context); }
    public static boolean isRoundedNavStyle(Context context) { return ThemeResolver.OS_XOS.equals(ThemeResolver.osType); }
}
