package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Reaches the USSD code table's helper, which the Application owns (ComponentProvider). */
public final class UssdDbHolder {
    private static UssdDbHolder instance;

    public static synchronized UssdDbHolder getInstance(Context context) {
        if (instance == null) {
            instance = new UssdDbHolder();
        }
        return instance;
    }

    public SQLiteOpenHelper getHelper(Context context) {
        return ((ComponentProvider) context.getApplicationContext()).getUssdDatabaseHelper(context);
    }
}
