package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** Checks of the phone's ringer state that the call features read. */
public final class DisturbModeChecker {

    private DisturbModeChecker() {}

    /** The ringer is silent or vibrate only, so an incoming call rings without sound. */
    public static boolean isMuted(Context context) {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        return audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
