/*
 * Null-tolerant Uri helpers. areUrisEqual treats two nulls as equal, and parseUri returns null for
 * null. isEncodedUri checks whether a URI's last path segment is the literal "encoded".
 * getEncodedThirdSegment uses that check and returns a percent-encoded third path segment only for
 * URIs without that marker.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class UriUtils3 {
   
    public static boolean areUrisEqual(final Uri uri1, final Uri uri2) {
        if (null == uri1 && null == uri2) {
            return true;
        }
        if (null == uri1 || null == uri2) {
            return false;
        }

        return uri1.equals(uri2);
    }

    public static String getEncodedThirdSegment(final Uri uri) {
        String ret = null;
        if (null != uri && !UriUtils3.isEncodedUri(uri)) {
            final List<String> segments = uri.getPathSegments();

            // check 3rd
            if (segments.size() >= 3) {
                // getPathSegments yields decoded segments, so for path /x/y/hello world the third
                // segment "hello world" comes back as "hello%20world"; with fewer than three
                // segments the result stays null.
                ret = Uri.encode(segments.get(2));
            }
        }

        return ret;
    }

    public static boolean isEncodedUri(final Uri uri) {
        if (null == uri) {
            return false;
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (null == lastPathSegment) {
            return false;
        }

        // The match is exact and case-sensitive, so "Encoded" does not count.
        return lastPathSegment.equals(ENCODED);
    }

    
    public static Uri parseUri(final String uri) {
        if (null == uri) {
            return null;
        }
        Uri parsedUri = Uri.parse(uri);
       
        return parsedUri;
    }

   
    private static final String ENCODED = "encoded";
}
