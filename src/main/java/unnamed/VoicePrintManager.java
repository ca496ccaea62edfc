package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The system voice-print feature; supported when the system has its settings screen. */
public final class VoicePrintManager {

    private static final VoicePrintManager INSTANCE = new VoicePrintManager();

    public static VoicePrintManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported() {
        Context context = AppContextHolder.get();
        return context != null && !context.getPackageManager().queryIntentActivities(
                IntentFactory.getInstance().voicePrintSettingsIntent(context),
                PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
