package unnamed;

/** The flash-message switch of the flash-call settings, kept in the app's preferences. */
public final class FlashCallPrefs {
    static final String KEY_FLASH_MESSAGE = "flash_message_enabled";

    private FlashCallPrefs() {}

    public static boolean isFlashMessageEnabled() {
        return PreferenceHelper.getInstance().getBoolean(KEY_FLASH_MESSAGE, false);
    }

    public static void setFlashMessageEnabled(boolean enabled) {
        PreferenceHelper.getInstance().putBoolean(KEY_FLASH_MESSAGE, enabled);
    }
}
