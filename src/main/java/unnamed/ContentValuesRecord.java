/*
 * Wraps a ContentValues instance by passing it straight to ContentValuesBase.
 */
package unnamed;

import android.content.ContentValues;

public class ContentValuesRecord extends ContentValuesBase {

    public ContentValuesRecord(ContentValues mValues) {
        super(mValues);
    }
}
