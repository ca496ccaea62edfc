package unnamed;

import android.content.Context;

/** Telephony-dependent parts of contact queries. */
public final class TelephonyInit {
    private TelephonyInit() {
    }

    /** Reads the SIM cards' ids once at start (the SIM-state listener reloads them later). */
    public static void init(Context context) {
        DualSimDialingManager.getInstance().loadIccIds();
    }

    /**
     * Hook for platforms whose provider marks SIM contacts; the platform contacts provider has no
     * such column, so the selection is used as given.
     */
    public static String processSelection(String selection) {
        return selection;
    }
}
