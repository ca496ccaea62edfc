/*
 * Passes a ContentValues record straight to its base class and adds nothing.
 */
package unnamed;

import android.content.ContentValues;

public class ContentValuesRecord2 extends ContentValuesBase {
    public ContentValuesRecord2(ContentValues record) {
        super(record);
    }
}
