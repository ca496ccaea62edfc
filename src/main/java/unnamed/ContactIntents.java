package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

/** Intents on a contact that another app handles. */
public final class ContactIntents {
    private ContactIntents() {
    }

    /**
     * Edits the contact behind the lookup URI in the system's contact editor; mimeType, when
     * given, types the data, and a photo id above 0 is handed on as the photo to show.
     */
    public static Intent createIntent(Context context, Uri lookupUri, String mimeType, long photoId) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        if (mimeType == null) {
            intent.setData(lookupUri);
        } else {
            intent.setDataAndType(lookupUri, mimeType);
        }
        if (photoId > 0) {
            intent.putExtra(ContactsContract.Contacts.PHOTO_ID, photoId);
        }
        intent.putExtra("finishActivityOnSaveCompleted", true);
        return intent;
    }
}
