/*
 * A pair of two strings in which empty strings are stored as null, so an empty string and null
 * compare and hash the same. The class also holds a contacts projection of only _ID and a raw
 * contacts URI with a limit=1 query parameter.
 */
package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class StringPair{
    public static final String[] PROJECTION = new String[]{
            ContactsContract.Contacts._ID
    };

    public static final Uri LIMIT_ONE_URI = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
            .appendQueryParameter("limit", "1")
            .build();

    public final String first;
    public final String second;
    public StringPair(String first, String second) {
        // Example: StringPair.of("", "x") and StringPair.of(null, "x") both store [null/x] and are
        // equal.
        this.first = TextUtils.isEmpty(first) ? null : first;
        this.second = TextUtils.isEmpty(second) ? null : second;
    }

    public static StringPair of(String first, String second) {
        return new StringPair(first, second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StringPair)) return false;
        StringPair pair = (StringPair)o;
        return TextUtils.equals(first, pair.first) && TextUtils.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // XOR makes the hash symmetric, so ("a","b") and ("b","a") collide, but equals still tells
        // them apart.
        return (null == first ? 0 : first.hashCode()) ^
                (null == second ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "[" + first + "/" + second + "]";
    }

}
