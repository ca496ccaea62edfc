/*
 * Supplies call data: a Bundle for a given mode string, and call detail items paged by offset and
 * length.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public interface DataProvider {

    public Bundle getBundle(String mode, Context context);

    public List<CallDetails.CallDetail> queryItems(Context context, int offset,
            int length);
}
