package unnamed;

import android.content.Context;

import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;

/** The dialer's own SQL database. */
public final class SqlUtils {
    private SqlUtils() {}

    /** Opens the smart-dial database helper once, with the application context. */
    public static void init(Context context) {
        DialerDatabaseHelperEx.getInstance(context.getApplicationContext());
    }
}
