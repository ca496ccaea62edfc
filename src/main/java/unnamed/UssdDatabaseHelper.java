/*
 * SQLite helper for a USSD code table that also serves as the UssdView for a presenter. The
 * constructor builds a UssdModel with this helper and the context without keeping it. setPresenter
 * stores the presenter, and notifyPresenter asks it to update only when one is set.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UssdDatabaseHelper extends SQLiteOpenHelper implements UssdView {


    public static String logTag = "Dialer_USSD_SEARCH";
    public UssdPresenter presenter;

    public UssdDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        new UssdModel(this, context);
    }

    @Override
    public void setPresenter(UssdPresenter presenter) {
        this.presenter = presenter;
    }

    public void notifyPresenter() {
        if (presenter != null) {
            presenter.updateUssdDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DebugLogger.debug(logTag, "create ussd table");
        // IF NOT EXISTS makes the statement a no-op when the table is already there; _id is
        // assigned by AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + UssdConstants.ussdTable +
                        " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "country TEXT," +
                        "operator TEXT," +
                        "ussd_code TEXT," +
                        "ussd_type TEXT," +
                        "mcc_mnc TEXT);"
        );
    }

    /**
     * A version bump runs no migration, so the existing schema and rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
