/*
 * Holds one structured-name row of the contacts data table as ContentValues and reads or writes
 * its name columns by their StructuredName keys. The no-arg constructor starts from empty values
 * tagged with the structured-name MIME type. The other constructor adopts the caller's values as
 * given and adds no MIME type.
 */
package unnamed;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

/**
 * A class represents the name of a contact.
 */
public class NameContactRow extends DataRow {

  public NameContactRow() {
    super(new ContentValues());
    getValues().put(ContactsContract.Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
  }

  public NameContactRow(ContentValues values) {
    super(values);
  }

  /**
   * @return whether this name is super primary.
   */
  public boolean isSuperPrimary() {
    final ContentValues values = getValues();
    // Null values or a missing IS_SUPER_PRIMARY key give false without reaching the lookup.
    if (values != null && values.containsKey(ContactsContract.Data.IS_SUPER_PRIMARY)) {
      return values.getAsBoolean(ContactsContract.Data.IS_SUPER_PRIMARY);
    } else {
      return false;
    }

  }

  public String getGivenName() {
    // Like the other getters, this returns null when the column was never set.
    return getValues().getAsString(CommonDataKinds.StructuredName.GIVEN_NAME);
  }

  public String getPhoneticFamilyName() {
    return getValues().getAsString(CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME);
  }

  public String getPhoneticGivenName() {
    return getValues().getAsString(CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME);
  }

  public String getPhoneticMiddleName() {
    return getValues().getAsString(CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME);
  }

  public void setPhoneticFamilyName(String phoneticFamilyName) {
    getValues().put(CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME, phoneticFamilyName);
  }

  public void setPhoneticGivenName(String phoneticGivenName) {
    getValues().put(CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, phoneticGivenName);
  }

  public void setPhoneticMiddleName(String phoneticMiddleName) {
    getValues().put(CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME, phoneticMiddleName);
  }
}
