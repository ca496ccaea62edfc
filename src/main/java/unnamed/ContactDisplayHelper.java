package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

/** Reads a contact's display name from the contacts provider. */
public final class ContactDisplayHelper {
  private ContactDisplayHelper() {}

  /** By contact id when known, else by lookup URI; "" when neither finds a contact. */
  public static String getDisplayName(Context context, long contactId, String lookupUri) {
    Uri uri = contactId > 0 ? ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId)
        : TextUtils.isEmpty(lookupUri) ? null : Uri.parse(lookupUri);
    if (uri == null) {
      return "";
    }
    try (Cursor c = context.getContentResolver()
        .query(uri, new String[] {Contacts.DISPLAY_NAME}, null, null, null)) {
      return c != null && c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
    } catch (RuntimeException e) {
      return "";
    }
  }
}
