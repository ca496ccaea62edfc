package unnamed;

/** Telephony-dependent parts of contact queries. */
public final class TelephonyInit {
    private TelephonyInit() {
    }

    /**
     * Hook for platforms whose provider marks SIM contacts; the platform contacts provider has no
     * such column, so the selection is used as given.
     */
    public static String processSelection(String selection) {
        return selection;
    }
}
