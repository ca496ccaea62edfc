/*
 * Holds one content-scheme Uri, parsed once when the object is first accessed.
 */
package unnamed

import android.net.Uri

object ProviderUris {
    val contentUri: Uri =
        Uri.parse("content://com.torbedex.identifynum.provider.MyContentProvider")
}
