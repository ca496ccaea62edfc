package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;

import java.util.List;

public class UriUtils {
    /**
     * Null-tolerant equality: two nulls count as equal, and one null against a non-null does not.
     */
    public static boolean uriEquals(Uri uri1, Uri uri2) {
        if (uri1 == null && uri2 == null) {
            return true;
        }
        if (uri1 == null || uri2 == null) {
            return false;
        }
        return uri1.equals(uri2);
    }

    public static String uriToString(Uri uri) {
        if (uri == null) {
            return null;
        } else {
            return uri.toString();
        }
    }

    public static Uri parseUri(String uriString) {
        if (uriString == null) {
            return null;
        }
        return Uri.parse(uriString);
    }

    /**
     * Extracts the lookup key (the third path segment, encoded) from a Contacts-provider Uri.
     * Returns null if the Uri parameter is null, is an encoded Uri or has fewer than three
     * path segments.
     */
    public static String getLookupKey(Uri uri) {
        if (uri == null || isEncodedUri(uri)) {
            return null;
        }

        List<String> segments = uri.getPathSegments();
        // For example, .../contacts/lookup/KEY/7 has the segments [contacts, lookup, KEY, 7], so
        // index 2 is KEY.
        if (segments.size() >= 3) {
            // getPathSegments() returns decoded segments, so the key is encoded again before it is
            // returned.
            return Uri.encode(segments.get(2));
        }
        return null;
    }

    /**
     * @return true if the last path segment of the uri is "encoded",
     * otherwise it returns false
     */
    public static boolean isEncodedUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        final String lastPath = uri.getLastPathSegment();
        if (lastPath == null) {
            return false;
        }
        // The comparison is exact and case-sensitive, so "Encoded" does not match.
        final String requestType = "encoded";
        return requestType.equals(lastPath);
    }

    /**
     * If uri is not contacts authority,return null
     * otherwise return uri
     * @param uri Uri to check
     * @return Uri which authority is contacts
     */
    public static Uri filterContactsUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A null authority also fails here, because equals() is called on the constant.
        if (!ContactsContract.AUTHORITY.equals(uri.getAuthority())) {
            return null;
        }
        return uri;
    }
}
