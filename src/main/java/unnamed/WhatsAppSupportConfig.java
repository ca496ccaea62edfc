package unnamed;

import android.text.TextUtils;

/** Whether calling through WhatsApp is offered, as the remote config says. */
public final class WhatsAppSupportConfig {
    /** Absent or empty remote values leave the feature on, like the other remote switches. */
    public static volatile boolean supported = true;

    private WhatsAppSupportConfig() {}

    public static void update(String value) {
        supported = TextUtils.isEmpty(value) || Boolean.parseBoolean(value);
    }
}
