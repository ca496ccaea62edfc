package unnamed;

import android.net.Uri;
import android.widget.ImageView;

/**
 * The contact search page as its result rows and history chips see it: a tapped contact, or a
 * history entry put back into the search box.
 */
public interface ContactSearchListener {

    void onContactSelected(String callNumber, int callDuration, String displayName, Uri uri,
            ImageView photo, long time);

    void setSearchText(String query);
}
