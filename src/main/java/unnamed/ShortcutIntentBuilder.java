package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Builds the legacy (before Android O) launcher shortcut for a contact: an intent that opens the
 * contact, named after it, handed to the listener for the INSTALL_SHORTCUT broadcast.
 */
public class ShortcutIntentBuilder {

    public interface OnShortcutIntentCreatedListener {
        void onShortcutIntentCreated(Uri uri, Intent shortcutIntent);
    }

    private final Context context;
    private final OnShortcutIntentCreatedListener listener;

    public ShortcutIntentBuilder(Context context, OnShortcutIntentCreatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void createContactShortcutIntent(Uri lookupUri) {
        String name = null;
        try (Cursor c = context.getContentResolver().query(lookupUri,
                new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                name = c.getString(0);
            }
        }
        Intent open = new Intent(ContactsContract.QuickContact.ACTION_QUICK_CONTACT, lookupUri);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent shortcut = new Intent();
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        listener.onShortcutIntentCreated(lookupUri, shortcut);
    }
}
