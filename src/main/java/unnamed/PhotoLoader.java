/*
 * Loads contact photos into views and reports actions on a contact's item.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

public interface PhotoLoader {
    void loadImage(ImageView view, Uri photoUri, long contactId);

    void onItemAction(long contactId, String schema, int action);
}
