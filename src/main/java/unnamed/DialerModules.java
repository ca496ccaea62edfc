package unnamed;

import com.transsion.common.ContactPublicApiHelper;

/** Registers the dialer's modules with the shared API helpers at process start. */
public final class DialerModules {
    private DialerModules() {}

    public static void init() {
        ContactPublicApiHelper.getInstance().init(new ContactModuleImpl());
    }
}
