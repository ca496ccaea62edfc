package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class SimSubscriptionStore {
    public static volatile SimSubscriptionStore instance;
    /**
     * There is one column, so getString(0) always reads subscription_id.
     */
    public static final String[] projection = {"subscription_id"};
    public Context context;
    public SQLiteDatabase database;
    public SQLiteOpenHelper dbHelper;

    // Obtains the app's database helper singleton by reflection.
    public static Object reflectGetInstance(Context context) {
        // A null context, such as before setContext, skips reflection and leaves no database.
        if (context == null) {
            return null;
        }
        try {
            return Class.forName("com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx").getMethod("getInstance", Context.class).invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SimSubscriptionStore getInstance() {
        // Double-checked locking relies on instance being volatile so other threads see a fully
        // constructed object.
        if (instance == null) {
            synchronized (SimSubscriptionStore.class) {
                if (instance == null) {
                    instance = new SimSubscriptionStore();
                }
            }
        }
        return instance;
    }

    public void close() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            this.database.close();
        }
        // Clearing the field makes the next openDatabase fetch a fresh writable database.
        this.database = null;
    }

    public final boolean deleteByContactId(String str) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        try {
            // True only when at least one row was removed. SQL errors are logged and reported as
            // false.
            return this.database.delete("multi_sim_table", "contact_id = ?", new String[]{str}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean deleteByLookupUri(String str) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        try {
            return this.database.delete("multi_sim_table", "lookup_uri = ?", new String[]{str}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean deleteByPhoneNumber(Context context, String str) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        // The locale country is used only if CountryCodeProvider throws. Otherwise its result
        // decides the normalized key to delete.
        String country = Locale.getDefault().getCountry();
        try {
            country = CountryIsoDetector.getInstance(context).getCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(str, country);
        if (TextUtils.isEmpty(formatNumberToE164)) {
            formatNumberToE164 = str;
        }
        try {
            return this.database.delete("multi_sim_table", "phone_number = ?", new String[]{formatNumberToE164}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void deleteContact(Context context, List<String> list, String str, String str2) {
        // Each key is deleted independently, and null or empty keys are skipped. The individual
        // results are ignored, so a partial delete is not reported.
        if (!TextUtils.isEmpty(str)) {
            deleteByContactId(str);
        }
        if (list != null) {
            for (String str3 : list) {
                deleteByPhoneNumber(context, str3);
            }
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        deleteByLookupUri(str2);
    }

    public boolean saveByContactId(String str, String str2) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("contact_id", str);
        contentValues.put("subscription_id", str2);
        try {
            // A stored empty subscription id counts as absent, so a new row is inserted instead of
            // updating the existing one.
            if (TextUtils.isEmpty(getSubscriptionIdByContactId(str))) {
                // insert returns the new row id or -1 on failure, so a positive value means the
                // row was written.
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "contact_id = ?", new String[]{str}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean saveByLookupUri(String str, String str2) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("lookup_uri", str);
        contentValues.put("subscription_id", str2);
        try {
            if (TextUtils.isEmpty(getSubscriptionIdByLookupUri(str))) {
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "lookup_uri = ?", new String[]{str}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean saveByPhoneNumber(Context context, String str, String str2) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        // formatNumberToE164 returns null when the number cannot be formatted, so the raw input
        // becomes the key. For example, "(650) 253-0000" with "US" is stored as "+16502530000",
        // while an unparseable string is stored unchanged.
        String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(str, CountryIsoDetector.getInstance(context).getCountryIso());
        if (TextUtils.isEmpty(formatNumberToE164)) {
            formatNumberToE164 = str;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone_number", formatNumberToE164);
        contentValues.put("subscription_id", str2);
        try {
            // The raw number is passed here because the lookup applies the same E.164
            // normalization, so the existence check and the update below match the same stored
            // key.
            if (TextUtils.isEmpty(getSubscriptionIdByPhoneNumber(context, str))) {
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "phone_number = ?", new String[]{formatNumberToE164}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDbHelper(SQLiteOpenHelper sQLiteOpenHelper) {
        this.dbHelper = sQLiteOpenHelper;
    }

    // Uses the injected helper if set, otherwise falls back to the reflected one.
    public final void openDatabase() {
        try {
            if (this.dbHelper == null) {
                Object reflectGetInstance = reflectGetInstance(this.context);
                // If the reflected object is not a SQLiteOpenHelper, database keeps its previous
                // value, possibly null. Callers then return false or null.
                if (reflectGetInstance instanceof SQLiteOpenHelper) {
                    this.database = ((SQLiteOpenHelper) reflectGetInstance).getWritableDatabase();
                    return;
                }
                return;
            }
            SQLiteDatabase sQLiteDatabase = this.database;
            // Reuses an open handle so repeated calls do not reopen the database.
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                return;
            }
            this.database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSubscriptionIdByContactId(String str) {
        openDatabase();
        String str2 = null;
        if (this.database != null && str != null) {
            try (Cursor query = this.database.query("multi_sim_table", projection, "contact_id = ?", new String[]{str}, null, null, null, null)) {
                if (query != null && query.getCount() != 0) {
                    // Returns the first non-empty subscription_id among the matching rows. If
                    // every match is empty, the last value read is returned.
                    while (TextUtils.isEmpty(str2) && query.moveToNext()) {
                        str2 = query.getString(0);
                    }
                    return str2;
                }
                // No matching rows gives null, the same result as a null key or no database.
                return null;
            } catch (Exception e) {
                // Failures are logged, and the value read so far is returned, usually null.
                e.printStackTrace();
            }
        }
        return str2;
    }

    public String getSubscriptionIdByLookupUri(String str) {
        openDatabase();
        String str2 = null;
        if (this.database != null && str != null) {
            try (Cursor query = this.database.query("multi_sim_table", projection, "lookup_uri = ?", new String[]{str}, null, null, null, null)) {
                if (query != null && query.getCount() != 0) {
                    while (TextUtils.isEmpty(str2) && query.moveToNext()) {
                        str2 = query.getString(0);
                    }
                    return str2;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str2;
    }

    public String getSubscriptionIdByPhoneNumber(Context context, String str) {
        openDatabase();
        String str2 = null;
        if (this.database != null && context != null && str != null) {
            String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(str, CountryIsoDetector.getInstance(context).getCountryIso());
            if (TextUtils.isEmpty(formatNumberToE164)) {
                formatNumberToE164 = str;
            }
            try (Cursor query = this.database.query("multi_sim_table", projection, "phone_number = ?", new String[]{formatNumberToE164}, null, null, null, null)) {
                if (query != null && query.getCount() != 0) {
                    while (TextUtils.isEmpty(str2) && query.moveToNext()) {
                        str2 = query.getString(0);
                    }
                    return str2;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str2;
    }
}
