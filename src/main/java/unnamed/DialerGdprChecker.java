package unnamed;

/** The dialer's privacy (GDPR) consent state. */
public final class DialerGdprChecker {
    /** Remote-config column holding the privacy statement's version as JSON. */
    public static final String GDPR_INFO_KEY = "os_dialer_gdpr_info";

    private DialerGdprChecker() {}
}
