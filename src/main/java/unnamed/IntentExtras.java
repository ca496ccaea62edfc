package unnamed;

import android.content.Intent;

/** Extras for intents that open another app's screen from the dialer. */
public final class IntentExtras {

    private IntentExtras() {}

    /** Asks the opened screen to show as a full activity, as the SIM settings intent does. */
    public static void addExtras(Intent intent) {
        intent.putExtra("current_activity_embedded", false);
    }
}
