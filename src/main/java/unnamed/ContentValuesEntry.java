/*
 * Passes the given ContentValues unchanged to the ContentValuesBase constructor.
 */
package unnamed;

import android.content.ContentValues;

public class ContentValuesEntry extends ContentValuesBase {
    public ContentValuesEntry(ContentValues values){
        super(values);
    }
}
