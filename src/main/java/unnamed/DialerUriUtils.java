package unnamed;

import android.net.Uri;

/** Checks on contact URIs. */
public final class DialerUriUtils {
  private DialerUriUtils() {}

  public static boolean isEmptyUri(Uri uri) {
    return uri == null || Uri.EMPTY.equals(uri);
  }

  /** The text as a URI, or null for none. */
  public static Uri parse(String uriString) {
    return uriString == null ? null : Uri.parse(uriString);
  }

  /** The URI as text, or null for none. */
  public static String uriToString(Uri uri) {
    return uri == null ? null : uri.toString();
  }

  /** A lookup URI that carries an encoded contact (a contact that isn't stored, e.g. a SIP caller). */
  public static boolean isEncodedContactUri(Uri uri) {
    return uri != null && "encoded".equals(uri.getLastPathSegment());
  }
}
