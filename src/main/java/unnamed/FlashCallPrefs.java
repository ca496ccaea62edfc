package unnamed;

/** The flash-call and flash-message switches of the flash-call settings, kept in the app's preferences. */
public final class FlashCallPrefs {
    static final String KEY_FLASH_CALL = "flash_call_enabled";
    static final String KEY_FLASH_MESSAGE = "flash_message_enabled";

    private FlashCallPrefs() {}

    public static boolean isFlashMessageEnabled() {
        return PreferenceHelper.getInstance().getBoolean(KEY_FLASH_MESSAGE, false);
    }

    public static void setFlashCallEnabled(boolean enabled) {
        PreferenceHelper.getInstance().putBoolean(KEY_FLASH_CALL, enabled);
    }

    public static void setFlashMessageEnabled(boolean enabled) {
        PreferenceHelper.getInstance().putBoolean(KEY_FLASH_MESSAGE, enabled);
    }
}
