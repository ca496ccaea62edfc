/*
 * Builds "start-end" range labels, for example 3 and 7 give "3-7". It also asks the contacts
 * provider, through ContentResolver.call with method "get_aas", for the text stored under key
 * "aas" in the returned Bundle.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;
import android.provider.ContactsContract;

public final class AasUtils {

    public static String formatRange(int startId, int endId) {
        return new StringBuffer().append(startId).append("-").append(endId).toString();
    }

    public static CharSequence queryAas(ContentResolver contentResolver, CharSequence label) {
        CharSequence result = "";
        // A null Bundle leaves the result as the empty string, so this method never returns null;
        // label must be non-null because toString is called on it.
        Bundle bundle = contentResolver.call(ContactsContract.AUTHORITY_URI, "get_aas",
                label.toString(), null);
        if (bundle != null) {
            result = bundle.getCharSequence("aas", "");
        }
        return result;
    }
}
