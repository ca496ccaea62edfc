/*
 * Keeps a mapping from a contact, identified by contact id, lookup URI or phone number, to a
 * subscription id in the multi_sim_table of a SQLite database. One shared instance holds the
 * context, an optional injected helper and the open database. Every save, query and delete method
 * first calls openDatabase and returns false or null when no database is available. Phone numbers
 * are normalized to E.164 using a detected country ISO, and the raw number is kept when that
 * fails. Saves work as an upsert: they look up the existing subscription id, then insert or
 * update. Errors print a stack trace and yield false or null instead of being thrown.
 */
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
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    public static volatile SimSubscriptionStore instance;
    /**
     * Only one column is read, which is why the lookups call cursor.getString(0).
     */
    public static final String[] projection = {"subscription_id"};
    /**
     * Only used when dbHelper is null, to find the helper by reflection.
     */
    public Context context;
    public SQLiteDatabase database;
    public SQLiteOpenHelper dbHelper;

    // Obtains the app's database helper singleton by reflection.
    public static Object reflectGetInstance(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Calls the static getInstance(Context) with a null receiver; a missing class, a
            // missing method or an exception inside the call all end in null.
            return Class.forName("com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx").getMethod("getInstance", Context.class).invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SimSubscriptionStore getInstance() {
        if (instance == null) {
            // Checked again inside the lock so two threads racing past the first check still
            // create only one instance.
            synchronized (SimSubscriptionStore.class) {
                if (instance == null) {
                    instance = new SimSubscriptionStore();
                }
            }
        }
        return instance;
    }

    public void close() {
        SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            this.database.close();
        }
        // Cleared even when already closed, so the next openDatabase fetches a new database.
        this.database = null;
    }

    public final boolean deleteByContactId(String contactId) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        try {
            // Returns true only when at least one row was removed; zero matches also gives false.
            return this.database.delete("multi_sim_table", "contact_id = ?", new String[]{contactId}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean deleteByLookupUri(String lookupUri) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        try {
            return this.database.delete("multi_sim_table", "lookup_uri = ?", new String[]{lookupUri}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean deleteByPhoneNumber(Context context, String number) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        // The default locale's country is used only if the detector throws.
        String country = Locale.getDefault().getCountry();
        try {
            country = CountryIsoDetector.getInstance(context).getCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When formatting yields an empty or null result, the raw input is used, which matches the
        // same fallback in save and lookup so keys stay consistent.
        String e164Number = PhoneNumberUtils.formatNumberToE164(number, country);
        if (TextUtils.isEmpty(e164Number)) {
            e164Number = number;
        }
        try {
            return this.database.delete("multi_sim_table", "phone_number = ?", new String[]{e164Number}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each key is deleted independently and the individual results are ignored; a null list or an
     * empty id or URI simply skips that key.
     */
    public void deleteContact(Context context, List<String> numbers, String contactId, String lookupUri) {
        if (!TextUtils.isEmpty(contactId)) {
            deleteByContactId(contactId);
        }
        if (numbers != null) {
            for (String number : numbers) {
                deleteByPhoneNumber(context, number);
            }
        }
        if (TextUtils.isEmpty(lookupUri)) {
            return;
        }
        deleteByLookupUri(lookupUri);
    }

    public boolean saveByContactId(String contactId, String subscriptionId) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("contact_id", contactId);
        contentValues.put("subscription_id", subscriptionId);
        try {
            // An empty or null existing id inserts a new row holding only this key and the
            // subscription id; otherwise every row with this contact id is updated.
            if (TextUtils.isEmpty(getSubscriptionIdByContactId(contactId))) {
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "contact_id = ?", new String[]{contactId}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean saveByLookupUri(String lookupUri, String subscriptionId) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("lookup_uri", lookupUri);
        contentValues.put("subscription_id", subscriptionId);
        try {
            // Same upsert rule as saveByContactId, keyed on the lookup URI.
            if (TextUtils.isEmpty(getSubscriptionIdByLookupUri(lookupUri))) {
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "lookup_uri = ?", new String[]{lookupUri}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean saveByPhoneNumber(Context context, String number, String subscriptionId) {
        openDatabase();
        if (this.database == null) {
            return false;
        }
        // Unlike deleteByPhoneNumber, an exception from the country detector here is outside any
        // try and reaches the caller.
        String e164Number = PhoneNumberUtils.formatNumberToE164(number, CountryIsoDetector.getInstance(context).getCountryIso());
        if (TextUtils.isEmpty(e164Number)) {
            e164Number = number;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("phone_number", e164Number);
        contentValues.put("subscription_id", subscriptionId);
        try {
            // Passes the raw number because the lookup applies the same E.164 normalization, so
            // the check and the update use the same key.
            if (TextUtils.isEmpty(getSubscriptionIdByPhoneNumber(context, number))) {
                return this.database.insert("multi_sim_table", null, contentValues) > 0;
            }
            return this.database.update("multi_sim_table", contentValues, "phone_number = ?", new String[]{e164Number}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDbHelper(SQLiteOpenHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    // Uses the injected helper if set, otherwise falls back to the reflected one.
    public final void openDatabase() {
        try {
            // The reflection path fetches a writable database on every call without checking for
            // an open one, while the injected-helper path reuses an open database. If the
            // reflected object is not an SQLiteOpenHelper, or getWritableDatabase throws, database
            // keeps its previous value.
            if (this.dbHelper == null) {
                Object helper = reflectGetInstance(this.context);
                if (helper instanceof SQLiteOpenHelper) {
                    this.database = ((SQLiteOpenHelper) helper).getWritableDatabase();
                    return;
                }
                return;
            }
            SQLiteDatabase db = this.database;
            if (db != null && db.isOpen()) {
                return;
            }
            this.database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first non-empty subscription id among matching rows, or null when the database
     * is unavailable, the id is null, nothing matches or the query fails. If every match holds an
     * empty value, the last one read is returned.
     */
    public String getSubscriptionIdByContactId(String contactId) {
        openDatabase();
        String subscriptionId = null;
        if (this.database != null && contactId != null) {
            // Try-with-resources closes the cursor on the early returns as well as on exceptions.
            try (Cursor cursor = this.database.query("multi_sim_table", projection, "contact_id = ?", new String[]{contactId}, null, null, null, null)) {
                if (cursor != null && cursor.getCount() != 0) {
                    // The loop stops at the first non-empty value, so with rows holding "" and "2"
                    // in that order it returns "2".
                    while (TextUtils.isEmpty(subscriptionId) && cursor.moveToNext()) {
                        subscriptionId = cursor.getString(0);
                    }
                    return subscriptionId;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subscriptionId;
    }

    /**
     * Behaves exactly like getSubscriptionIdByContactId, keyed on the lookup URI.
     */
    public String getSubscriptionIdByLookupUri(String lookupUri) {
        openDatabase();
        String subscriptionId = null;
        if (this.database != null && lookupUri != null) {
            try (Cursor cursor = this.database.query("multi_sim_table", projection, "lookup_uri = ?", new String[]{lookupUri}, null, null, null, null)) {
                if (cursor != null && cursor.getCount() != 0) {
                    while (TextUtils.isEmpty(subscriptionId) && cursor.moveToNext()) {
                        subscriptionId = cursor.getString(0);
                    }
                    return subscriptionId;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subscriptionId;
    }

    /**
     * A null context or number returns null before any normalization is attempted.
     */
    public String getSubscriptionIdByPhoneNumber(Context context, String number) {
        openDatabase();
        String subscriptionId = null;
        if (this.database != null && context != null && number != null) {
            // An exception from the country detector here is outside the try and propagates to the
            // caller.
            String e164Number = PhoneNumberUtils.formatNumberToE164(number, CountryIsoDetector.getInstance(context).getCountryIso());
            if (TextUtils.isEmpty(e164Number)) {
                e164Number = number;
            }
            try (Cursor cursor = this.database.query("multi_sim_table", projection, "phone_number = ?", new String[]{e164Number}, null, null, null, null)) {
                if (cursor != null && cursor.getCount() != 0) {
                    while (TextUtils.isEmpty(subscriptionId) && cursor.moveToNext()) {
                        subscriptionId = cursor.getString(0);
                    }
                    return subscriptionId;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subscriptionId;
    }
}
