/*
 * Returns the display label for a phone number type: empty for type 102, a content-resolver lookup
 * for type 101, and the platform's standard type label otherwise.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;

public final class PhoneLabels {

    // Type 102 has no label; type 101 labels are looked up through the content resolver.
    public static CharSequence getLabel(Context context, int type, CharSequence label) {
        if (type == 102) {

            return "";

        } else if (type == 101) {
            // A null or empty label for type 101 returns an empty string without querying.
            if (!TextUtils.isEmpty(label)) {
                ContentResolver resolver = context.getContentResolver();
                return AasUtils.queryAas(resolver, label);
            }
            return "";
        } else {
            return ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.getResources(), type, label);
        }
    }
}
