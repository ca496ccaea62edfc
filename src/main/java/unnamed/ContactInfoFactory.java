package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/** The contact info the call log itself caches for a call (CallLogQuery columns 7-15). */
public final class ContactInfoFactory {
  private ContactInfoFactory() {}

  public static CallLogContactInfo fromCursor(Cursor c) {
    CallLogContactInfo info = new CallLogContactInfo();
    info.name = c.getString(8);
    info.type = c.getInt(9);
    info.label = c.getString(10);
    String lookupUri = c.getString(11);
    info.lookupUri = TextUtils.isEmpty(lookupUri) ? null : Uri.parse(lookupUri);
    info.number = c.getString(12);
    info.normalizedNumber = c.getString(13);
    info.photoId = c.getLong(14);
    info.formattedNumber = c.getString(15);
    info.photoUri = c.getString(7);
    return info;
  }
}
