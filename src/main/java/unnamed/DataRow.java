/*
 * A contact data item that reads its "data1" column as a string from its content values.
 */
package unnamed;

import android.content.ContentValues;

public class DataRow extends ContactDataItem {
    public DataRow(ContentValues contentValues) {
        super(contentValues);
    }

    public String getData() {
        return getContentValues().getAsString("data1");
    }
}
