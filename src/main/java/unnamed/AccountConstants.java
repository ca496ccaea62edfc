package unnamed;

/**
 * Account types of the contacts provider that the app reads.
 */
public final class AccountConstants {
    /** Contacts kept only on the phone. */
    public static final String PHONE_ACCOUNT_TYPE = "Local Phone Account";

    private AccountConstants() {
    }
}
