/*
 * Classifies a contact as enterprise (1) or not (0) by asking the platform about its directory ID
 * or contact ID, and declares a source-only UserType annotation.
 */
package com.torsario.base.common;

import android.provider.ContactsContract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
* ContactsUtils 通讯录工具类*/
public class ContactsUtils {

    //企业联系人返回 1，否则返回 0
    public static long isEnterpriseContact(
            Long directoryId, Long lookupId) {
        // directoryId takes priority whenever it is non-null; if both IDs are null, or lookupId is
        // 0, the result is 0.
        if (directoryId != null) {
            return ContactsContract.Directory.isEnterpriseDirectoryId(directoryId) ? 1 : 0;
        }
        if (lookupId != null && lookupId != 0) {
            return ContactsContract.Contacts.isEnterpriseContactId(lookupId) ? 1 : 0;
        }
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {}
}
