/*
 * Process-wide holder that forwards getIccProviderUri to the ContactModuleApi last passed to init.
 */
package com.transsion.common;

import android.net.Uri;

public class ContactPublicApiHelper {

    private static ContactPublicApiHelper sInstance;
    public ContactModuleApi api;

    public static synchronized ContactPublicApiHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ContactPublicApiHelper();
        }
        return sInstance;
    }

    private ContactPublicApiHelper() {}

    public void init(ContactModuleApi api) {
        this.api = api;
    }

    /**
     * init must run first; while api is null this throws NullPointerException.
     */
    public Uri getIccProviderUri(int subid) {
        return api.getIccProviderUri(subid);
    }

}
