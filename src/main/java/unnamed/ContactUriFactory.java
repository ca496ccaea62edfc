package unnamed;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds a contact URI for a caller that has no lookup URI. */
public final class ContactUriFactory {
  private ContactUriFactory() {}

  /**
   * An "encoded" lookup URI carrying the name and number as JSON, so the quick-contact card can
   * show a number that is not a saved contact.
   */
  public static Uri createContactUri(ContactPhotoInfo info) {
    try {
      JSONObject phone = new JSONObject()
          .put(Phone.NUMBER, info.getFormattedNumber())
          .put(Phone.TYPE, Phone.TYPE_CUSTOM);
      JSONObject contact = new JSONObject()
          .put(ContactsContract.Contacts.DISPLAY_NAME, info.getName())
          .put(ContactsContract.Contacts.DISPLAY_NAME_SOURCE, ContactsContract.DisplayNameSources.PHONE)
          .put(ContactsContract.Contacts.CONTENT_ITEM_TYPE,
              new JSONObject().put(Phone.CONTENT_ITEM_TYPE, phone));
      return ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon()
          .appendPath("encoded")
          .encodedFragment(contact.toString())
          .appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, String.valueOf(Long.MAX_VALUE))
          .build();
    } catch (JSONException e) {
      return null;
    }
  }
}
