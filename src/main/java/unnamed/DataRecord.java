/*
 * Contact data row whose getData returns the data15 column as raw bytes.
 */
package unnamed;

import android.content.ContentValues;

public class DataRecord extends ContactDataItem {
    public DataRecord(ContentValues values) {
        super(values);
    }

    public byte[] getData() {
        return getContentValues().getAsByteArray("data15");
    }
}
