package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intents of the dialer settings screens. The one implementation is
 * {@link SettingsIntentFactory}; a method returning null means the screen is not available.
 */
public abstract class IntentFactory {

    private static IntentFactory instance;

    public static synchronized IntentFactory getInstance() {
        if (instance == null) {
            instance = new SettingsIntentFactory();
        }
        return instance;
    }

    public abstract Intent aiFunctionSettingsIntent(Context context);

    public abstract Intent aboutSettingsIntent(Context context);

    public abstract Intent accessibilitySettingsIntent(Context context);

    public abstract Intent advancedSettingsIntent(Context context);

    public abstract Intent aiSummarySettingsIntent(Context context);

    public abstract Intent syteNoSettingsIntent(Context context);

    public abstract Intent blockedNumbersIntent(Context context);

    public abstract Intent phoneAccountsIntent(Context context);

    public abstract Intent voicePrintSettingsIntent(Context context);

    public abstract Intent callDisplaySettingsIntent(Context context);

    public abstract Intent flashCallSettingsIntent(Context context);

    public abstract Intent foldSettingsIntent(Context context);

    public abstract Intent licenseIntent(Context context);

    public abstract Intent microIntelligenceIntent(Context context);

    public abstract Intent themeIntent(Context context);

    public abstract Intent quickDialIntent(Context context);

    public abstract Intent simSettingsIntent(Context context);

    public abstract Intent soundSettingsIntent(Context context);

    public abstract Intent privacySettingsIntent(Context context);

    public abstract void openDialerSettings(Context context);
}
