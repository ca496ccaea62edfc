package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

/** Finds the contact of a number in the contacts provider and stores it in the call log. */
public class CallLogCacheProvider {
  private static final String[] PROJECTION = {
    PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.TYPE, PhoneLookup.LABEL,
    PhoneLookup.NUMBER, PhoneLookup.NORMALIZED_NUMBER, PhoneLookup.PHOTO_ID,
    PhoneLookup.PHOTO_URI, PhoneLookup.LOOKUP_KEY,
  };

  private final Context context;
  private final String countryIso;

  public CallLogCacheProvider(Context context, String countryIso) {
    this.context = context;
    this.countryIso = countryIso;
  }

  public String getCountryIso() {
    return countryIso;
  }

  /** The contact of the number, CallLogContactInfo.EMPTY when none, or null when the lookup failed. */
  public CallLogContactInfo lookup(String number) {
    if (TextUtils.isEmpty(number)) {
      return CallLogContactInfo.EMPTY;
    }
    Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
    try (Cursor c = context.getContentResolver().query(uri, PROJECTION, null, null, null)) {
      if (c == null) {
        return null;
      }
      if (!c.moveToFirst()) {
        return CallLogContactInfo.EMPTY;
      }
      CallLogContactInfo info = new CallLogContactInfo();
      info.contactId = c.getLong(0);
      info.name = c.getString(1);
      info.type = c.getInt(2);
      info.label = c.getString(3);
      info.number = c.getString(4);
      info.normalizedNumber = c.getString(5);
      info.photoId = c.getLong(6);
      info.photoUri = c.getString(7);
      info.lookupKey = c.getString(8);
      info.lookupUri = Contacts.getLookupUri(info.contactId, info.lookupKey);
      info.contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, info.contactId);
      info.formattedNumber = PhoneNumberUtils.formatNumber(number, info.normalizedNumber, countryIso);
      return info;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Stores the contact's name, label and photo in the call log rows of the number. */
  public void updateCallLog(String number, CallLogContactInfo info) {
    ContentValues values = new ContentValues();
    values.put(Calls.CACHED_NAME, info.name);
    values.put(Calls.CACHED_NUMBER_TYPE, info.type);
    values.put(Calls.CACHED_NUMBER_LABEL, info.label);
    values.put(Calls.CACHED_LOOKUP_URI, info.lookupUri == null ? null : info.lookupUri.toString());
    values.put(Calls.CACHED_NORMALIZED_NUMBER, info.normalizedNumber);
    values.put(Calls.CACHED_PHOTO_ID, info.photoId);
    values.put(Calls.CACHED_PHOTO_URI, info.photoUri);
    values.put(Calls.CACHED_FORMATTED_NUMBER, info.formattedNumber);
    try {
      context.getContentResolver().update(Calls.CONTENT_URI, values, Calls.NUMBER + " = ?",
          new String[] {number});
    } catch (RuntimeException e) {
      // The call log may refuse the write; the cached result still shows.
    }
  }
}
