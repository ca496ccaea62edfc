package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.android.contacts.R;

/**
 * Short notices of the detail screen about a contact's favourite state, and the launcher shortcut
 * that opens the contact.
 */
public class FavoriteToast {
    private final Context context;
    private Toast toast;

    public FavoriteToast(Context context) {
        this.context = context;
    }

    /** Tells that a contact opened is among the favourites; says nothing for other contacts. */
    public static void showToast(Context context, boolean starred) {
        if (starred) {
            Toast.makeText(context, R.string.favorite_toast_starred, Toast.LENGTH_SHORT).show();
        }
    }

    /** Tells that the favourites changed (after the star was toggled). */
    public void show() {
        toast = Toast.makeText(context, R.string.favorite_toast_updated, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void dismiss() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /** A pinned shortcut that opens this contact's detail screen; null without a lookup key. */
    public ShortcutInfo createShortcutInfo(long contactId, String lookupKey, String name) {
        if (lookupKey == null) {
            return null;
        }
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
        Intent intent = new Intent(Intent.ACTION_VIEW, lookupUri);
        intent.setPackage(context.getPackageName());
        return new ShortcutInfo.Builder(context, lookupKey)
                .setShortLabel(name)
                .setIcon(Icon.createWithResource(context, R.drawable.caller_contact_default_icon_hios))
                .setIntent(intent)
                .build();
    }
}
