/*
 * Wraps an Android ContentValues by passing it unchanged to ContentValuesBase.
 */
package unnamed;

import android.content.ContentValues;

public class ContactValues extends ContentValuesBase {
    public ContactValues(ContentValues contentValues) {
        super(contentValues);
    }
}
