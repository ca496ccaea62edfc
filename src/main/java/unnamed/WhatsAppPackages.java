package unnamed;

/** The WhatsApp apps whose calls the dialer can show. */
public final class WhatsAppPackages {

    private WhatsAppPackages() {}

    public static final String mainPackage = "com.whatsapp";
    public static final String otherPackage = "com.whatsapp.w4b";
}
