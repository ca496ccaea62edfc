/*
 * Keeps a local SQLite copy of the device's callable contact rows and its call log, so dialpad
 * input can be matched quickly against names and numbers. Background tasks take one shared static
 * lock, refresh smartdial_table and prefix_table from the contacts provider, rebuild
 * smartdial_calllog_table from the call log, and then broadcast ACTION_SMART_DIAL_UPDATED. A
 * shared-preferences timestamp records the last contact load. A value of zero forces a full
 * reload, and setupTables writes zero after every schema rebuild. Searches first narrow candidates
 * with LIKE queries and a T9Matcher, group them by the matcher's levels, and then reread the
 * chosen rows in one fixed ranking order.
 */
package com.sytatro.osOldFeature.dialer.database;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;
import android.os.AsyncTask;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.android.dialer.binary.common.DialerApplication;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.sh.smart.caller.R;
import com.trans.phone.extuitls.util.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.CharMapper;
import unnamed.PhoneNumberNormalizer;
import unnamed.DialpadUtils;
import unnamed.NameFormatter;
import unnamed.StringChecker;
import unnamed.T9Matcher;
import unnamed.Logger;

/**
 * Database helper for smart dial, accessed as a singleton through getInstance.
 */
public class DialerDatabaseHelperEx extends SQLiteOpenHelper {
	
    private static final String TAG = "DialerDatabaseHelperEx";
    private static final boolean DEBUG = false;

    /**
     * Fails at once on a null context, because every provider query, preference read and broadcast
     * goes through mContext.
     */
    public DialerDatabaseHelperEx(final Context context, final String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
        mContext = Preconditions.checkNotNull(context, "Context must not be null");
    }

    /**
     * When oldData is true, setupTables leaves the last-update preference alone. The flag is set
     * after the chained constructor returns, and that is early enough because onCreate and
     * onUpgrade only run once a database is first opened.
     */
    public DialerDatabaseHelperEx(final Context context, final String databaseName, boolean oldData) {
    	this(context, databaseName, DATABASE_VERSION);
        mIsTestInstance = oldData;
    }

    public DialerDatabaseHelperEx(final Context context, final String databaseName) {
        this(context, databaseName, DATABASE_VERSION);
    }
    
    /**
     * Table, columns and index for the SmartDial database
     * */
    static public final String DATABASE_NAME = "dialer2.db";
    /**
     * onUpgrade compares this with the version stored in the properties table, and setupTables
     * writes it back there.
     */
    static public final int DATABASE_VERSION = 11;
    /**
     * Name of the shared-preferences file that holds LAST_UPDATED_MILLIS.
     */
    static private final String DATABASE_LAST_CREATED_SHARED_PREF = "com.sh.smart.caller";
	/**
	 * Milliseconds of the last contact load. A stored 0 makes the next updateSmartDialDatabase
	 * reload every contact.
	 */
	static private final String LAST_UPDATED_MILLIS = "last_updated_millis_ex";
    static private final String DATABASE_VERSION_PROPERTY = "database_version";
    /**
     * Upper bound on candidates that getLooseMatches passes to the quick-match queries.
     */
    static public final int MAX_ENTRIES = 150;
    private final Context mContext;
    /**
     * When true, setupTables skips resetting the last-update preference.
     */
    private boolean mIsTestInstance = false;
    /**
     * Sent by notifyChange. Delivery is limited to this app's own package.
     */
    public static final String ACTION_SMART_DIAL_UPDATED =
            "com.android.dialer.database.ACTION_SMART_DIAL_UPDATED";
	/**
	 * SQL fragments carry their own surrounding spaces, so they can be concatenated directly.
	 * LIKE_SQL opens a quoted literal that each caller closes with a single quote.
	 */
	final static private String FROM_SQL = " FROM ";
	final static private String ORDER_BY_SQL = " ORDER BY ";
	final static private String LIKE_SQL = " LIKE '";
	final static private String WHERE_SQL = " WHERE ";

    /**
     * Call log columns copied into smartdial_calllog_table. updateSmartDialCallLog looks each one
     * up by name, so their order here does not matter.
     */
    private static final String[] PROJECTION = new String[] {
	    String.valueOf(Calls._ID),
	    Calls.NUMBER,
	    Calls.NUMBER_PRESENTATION,
	    Calls.DATE,
	    Calls.TYPE,
	    Calls.GEOCODED_LOCATION,
	    Calls.PHONE_ACCOUNT_COMPONENT_NAME,
	    Calls.PHONE_ACCOUNT_ID
	};

    /**
     * The post-dial column (Android N and later) is requested only where it exists.
     * updateSmartDialCallLog reads it under the same check.
     */
    private static final String[] CALLLOG_PROJECTION;
    static {
        // Starts from PROJECTION, so the post-dial column, when present, comes last.
        List<String> projectionList = Lists.newArrayList(PROJECTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            projectionList.add(Calls.POST_DIAL_DIGITS);
        }
        CALLLOG_PROJECTION = projectionList.toArray(new String[projectionList.size()]);
    }

	private static DialerDatabaseHelperEx sSingleton = null;
    /**
     * Static monitor shared by the update tasks of every helper instance, so contact and call log
     * rebuilds never overlap.
     */
    private static final Object mLock = new Object();
    /**
     * Set while an update is writing the tables. It is exposed through getUpdateFlag, and both the
     * update tasks and updateSmartDialDatabase set and clear it.
     */
    private static final AtomicBoolean sInUpdate = new AtomicBoolean(false);
    
    /**
     * Call log entries newer than this interval are joined with contacts in getCallLogContact.
     */
    final static private long TIME_14_DAY = 1209600000L;

    @VisibleForTesting
    public static DialerDatabaseHelperEx getNewInstanceForTest(Context context) {
        // A null database name gives SQLiteOpenHelper an in-memory database. Passing true keeps
        // setupTables from zeroing the real database's last-update preference.
        return new DialerDatabaseHelperEx(context, null, true);
    }

    /**
     * Synchronized, so concurrent first calls create only one helper. The helper keeps the
     * application context, so a passed Activity is not retained, and later calls ignore their
     * argument.
     */
    public static synchronized DialerDatabaseHelperEx getInstance(final Context context) {
        if (sSingleton == null) {
        	sSingleton = new DialerDatabaseHelperEx(context.getApplicationContext(), DATABASE_NAME);
        }
        return sSingleton;
    }

    /**
     * Creates and updates database tables
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The schema version is read from the properties table, not taken from oldVersion. A
        // missing or non-numeric value reads as 0.
        final int oldDatabaseVersion = getPropertyAsInt(
                db, DATABASE_VERSION_PROPERTY, 0 /* default value */);
        if (oldDatabaseVersion == 0) {
            Logger.error(TAG,"Malformed database version..recreating database");
        }

        // Any stored version below 11, including the 0 of a missing property, drops and recreates
        // the smart dial tables. That also zeroes the last-update time, so the next update reloads
        // every contact.
        if (oldDatabaseVersion < 4) {
            setupTables(db);
            return;
        }
        
        // A stored version equal to DATABASE_VERSION only rewrites the property. A stored version
        // above it throws, which makes the database open fail.
        if(oldDatabaseVersion < 11) {
        	setupTables(db);
        	return;
        } else if (oldDatabaseVersion == DATABASE_VERSION) {
            // Current version no need to upgrade database.
            setProperty(db, DATABASE_VERSION_PROPERTY, String.valueOf(DATABASE_VERSION));
        } else {
            // Upgrade fail.
            throw new IllegalStateException("error upgrading the database to version " +
                    DATABASE_VERSION);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // setupTables drops tables before creating them, which does nothing on a fresh database.
        setupTables(db);
    }
    
    /**
     * Drops four tables but not multi_sim_table, so multi_sim_table's rows survive a rebuild.
     */
    public void dropTables(SQLiteDatabase db){
    	db.execSQL("DROP TABLE IF EXISTS prefix_table");
    	db.execSQL("DROP TABLE IF EXISTS smartdial_table");
    	db.execSQL("DROP TABLE IF EXISTS properties");
    	db.execSQL("DROP TABLE IF EXISTS smartdial_calllog_table");
    }

    private void setupTables(SQLiteDatabase db) {
    	// Dropping first lets one routine serve both onCreate and onUpgrade. The CREATE TABLE
    	// statements below have no IF NOT EXISTS, so they need the tables gone.
    	dropTables(db);
    	// Created only when absent, which matches dropTables leaving this table in place.
    	db.execSQL("CREATE TABLE IF NOT EXISTS multi_sim_table (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "phone_number TEXT," + "contact_id TEXT," + "lookup_uri TEXT," + "subscription_id TEXT);");

        // The columns mirror the provider's phone rows plus derived search data. normalized_name
        // and search_data_offsets come from NameFormatter, and sort_key and initials come from
        // generateNormalizedNameParams. last_smartdial_update_time stamps which load wrote each
        // row.
        db.execSQL("CREATE TABLE smartdial_table ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "data_id INTEGER, "
                + "phone_number TEXT, "
                + "contact_id INTEGER, "
                + "lookup_key TEXT, "
                + "display_name TEXT, "
                + "photo_id INTEGER, "
                + "last_smartdial_update_time LONG, "
                + "last_time_used LONG, "
                + "times_used INTEGER, "
                + "starred INTEGER, "
                + "is_super_primary INTEGER, "
                + "in_visible_group INTEGER, "
                + "is_primary INTEGER, "
                + "carrier_presence INTEGER NOT NULL DEFAULT 0, "
                + "type INTEGER, "
                + "label TEXT, "
                + "indicate_phone_sim INTEGER, "
                + "is_sdn INTEGER, "
                + "normalized_name TEXT, "
                + "search_data_offsets TEXT, "
                + "sort_key TEXT, "
                + "initials TEXT, "
                + "photo_uri TEXT, "
                + "photo_file_id INTEGER);");

        /** Creates the name prefix table */
        db.execSQL("CREATE TABLE prefix_table (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "prefix TEXT COLLATE NOCASE, " +
                "contact_id INTEGER);");
        // property_key is the primary key, which lets setProperty use REPLACE to insert or
        // overwrite.
        db.execSQL("CREATE TABLE properties (" +
                "property_key TEXT PRIMARY KEY, " +
                "property_value TEXT " +
                ");");
        
        // Holds a full copy of the call log, which updateSmartDialCallLog deletes and refills on
        // each run. getCallLogContact and getCallLogMatch read these columns by position, so their
        // order matters.
        db.execSQL("CREATE TABLE smartdial_calllog_table (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "callLog_id INTEGER, " +
                "number TEXT, " +
                "presentation INTEGER, " +
                "date INTEGER, " +
                "type INTEGER, " +
                "geocoded_location TEXT, " +
                "subscription_component_name TEXT, " +
                "subscription_id TEXT" +
                ");");

        // Reset the saved "last update" to force a full sync of the Smart Dial db.
        // The test instance skips this.
        setProperty(db, DATABASE_VERSION_PROPERTY, String.valueOf(DATABASE_VERSION));
        if (!mIsTestInstance) {
            resetSmartDialLastUpdatedTime();
        }
    }

	/**
	 * Refreshes the contacts and then the call log under the shared lock, and broadcasts once
	 * after both have finished.
	 */
	public class SmartDialUpdateTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            // Polls every 100 ms until application start-up reports it has finished. An interrupt
            // ends the task with a RuntimeException.
            while (!DialerApplication.initFinished){
                try{
                    Thread.sleep(100);
                } catch (InterruptedException e){
                    throw new RuntimeException(e);
                }
            }
            long t1 = System.currentTimeMillis();
            // All three update tasks lock the same static object, so only one of them writes the
            // tables at a time.
            synchronized (DialerDatabaseHelperEx.getSyncLock()) {
                DialerDatabaseHelperEx.getUpdateFlag().getAndSet(true);
                try {
                	updateSmartDialDatabase();
                	runCallLogUpdate(DialerDatabaseHelperEx.this);
                } catch(Exception e) {
                	Logger.error(TAG, "SmartDialUpdateAsyncTask, update failed."+""+e);
                }
                // Runs whether or not the updates threw, so listeners always get a change signal
                // and the flag is always cleared.
                notifySmartDialUpdated(DialerDatabaseHelperEx.this);
                DialerDatabaseHelperEx.getUpdateFlag().getAndSet(false);
            }
            long t2 = System.currentTimeMillis();
            if (DEBUG) Logger.debug(TAG, "SmartDial update time = " + (t2-t1));
            return null;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

	/**
	 * Refreshes only the contact tables. updateSmartDialDatabase catches its own exceptions, so
	 * the broadcast and the flag reset are reached.
	 */
	public class ContactUpdateTask extends AsyncTask {
		@Override
		public Object doInBackground(Object... objects) {
			synchronized (DialerDatabaseHelperEx.getSyncLock()) {
				DialerDatabaseHelperEx.getUpdateFlag().getAndSet(true);
				updateSmartDialDatabase();
				notifySmartDialUpdated(DialerDatabaseHelperEx.this);
				DialerDatabaseHelperEx.getUpdateFlag().getAndSet(false);
			}
			return null;
		}
	}

	/**
	 * Rebuilds only the call log copy. updateSmartDialCallLog catches its own exceptions, so the
	 * broadcast and the flag reset are reached.
	 */
	public class CallLogUpdateTask extends AsyncTask {

		@Override
		public Object doInBackground(Object... objects) {
			synchronized (DialerDatabaseHelperEx.getSyncLock()) {
				DialerDatabaseHelperEx.getUpdateFlag().getAndSet(true);
				runCallLogUpdate(DialerDatabaseHelperEx.this);
				notifySmartDialUpdated(DialerDatabaseHelperEx.this);
				DialerDatabaseHelperEx.getUpdateFlag().getAndSet(false);
			}
			return null;
		}
	}
    
    public void startSmartDialUpdateThread(){
    	// Queues the combined task without checking permissions. Each update method checks its own
    	// permission group and returns early when it is missing.
    	new SmartDialUpdateTask().execute();
    }

	public void startCallLogUpdateThread() {
		// Checked here as well as inside updateSmartDialCallLog, so without phone permission no
		// task is queued at all.
		if (PermissionUtils.isGranted(Manifest.permission_group.PHONE)) {
			new CallLogUpdateTask().execute();
		} else {
			Logger.debug(TAG, "CallLogUpdate has no phone permissions!");
		}
	}

	public void startContactUpdateThread() {
		// Without contacts permission no task is queued, and the tables and the stored load time
		// stay as they are.
		if (PermissionUtils.isGranted(Manifest.permission_group.CONTACTS)) {
			new ContactUpdateTask().execute();
		} else {
			Logger.debug(TAG, "ContactUpdate has no contact permission!");
		}
	}
    
    /**
     * Updates the database tables. The database is checked for the last time smart dial
     * data was loaded and only the changed rows are updated.
     */
    public void updateSmartDialDatabase() {
    	// Without contacts permission the tables are untouched and the last-update time is not
    	// advanced.
    	if (!PermissionUtils.isGranted(Manifest.permission_group.CONTACTS)) {
    		return;
    	}
        try{
        SQLiteDatabase db = getWritableDatabase();
        // The helper's database is shared with other threads; the close below only releases
        // this reference.
        db.acquireReference();
        try {
            Logger.debug(TAG, "Starting to update database");
            final SharedPreferences databaseLastUpdateSharedPref = mContext.getSharedPreferences(
                    DATABASE_LAST_CREATED_SHARED_PREF, Context.MODE_PRIVATE);
            // Kept as a string because it is spliced into SQL and passed as a query argument. A
            // value of 0 means never loaded, or reset by setupTables.
            final String lastUpdateMillis = String.valueOf(databaseLastUpdateSharedPref.getLong(
                    LAST_UPDATED_MILLIS, 0));
            
            // One timestamp stamps every row this run inserts. That lets the name-prefix step
            // below, and the next run, find exactly these rows.
            final Long currentMillis = System.currentTimeMillis();

            sInUpdate.getAndSet(true);
            
            // Rows of contacts that are gone from the provider are removed before any new rows are
            // inserted.
            removeDeletedContacts(db, lastUpdateMillis);
            // Clears rows stamped later than the recorded load, which a run that stopped before
            // saving its time would leave behind. With lastUpdateMillis "0", every row matches
            // because stamps are positive current times, so a full load starts from empty tables.
            removePotentiallyCorruptedContacts(db, lastUpdateMillis);
            
            // Only an incremental run has old rows of changed contacts to delete. On a full load
            // the tables were just emptied.
            if (!"0".equals(lastUpdateMillis)) {
                // This cursor is closed after the removal, so the same contacts are queried a
                // second time below for insertion.
                Cursor cursor = getUpdatedContactCursor(lastUpdateMillis, currentMillis);
                if (cursor == null){
                    Logger.error(TAG, "SmartDial query received null for cursor");
                    return;
                }
                try {
                    removeUpdatedContacts(db, cursor);
                } catch(SQLiteException e) {
                    Logger.error(TAG, "SQLiteException has been catched, maybe disk is full");
                } finally {
                    cursor.close();
                }
            }
            // On a full load this returns every callable row whose lookup key is shorter than 1000
            // characters.
            Cursor dirContacts = getUpdatedContactCursor(lastUpdateMillis, currentMillis);
            if (dirContacts == null) {
                Logger.error(TAG, "SmartDial query received null for cursor");
                return;
            }
            try {
                insertUpdatedContactsAndNumberPrefix(db, dirContacts, currentMillis);
            } catch (SQLiteException e) {
                Logger.error(TAG, "insertUpdatedContactsAndNumberPrefix exception, SQLiteException has been catched, maybe disk is full");
                // Returning here leaves the stored load time unchanged, so the next run retries
                // from the same point.
                return;
            } finally {
                dirContacts.close();
            }

            // Selects only the rows this run inserted, so prefixes are added for new and changed
            // contacts without duplicating those of untouched ones. DISTINCT folds several numbers
            // of one contact that share a name into one set of prefixes.
            final Cursor nameCursor = db.rawQuery(
                    "SELECT DISTINCT normalized_name, contact_id FROM smartdial_table"
                    + " WHERE last_smartdial_update_time = "
                    + Long.toString(currentMillis), new String[] {});
            if (nameCursor != null) {
                try {
                    insertNamePrefixes(db, nameCursor);
                } finally {
                    nameCursor.close();
                }
            }

            /** Create the Foreign Key index */
            final String createForeignKeyIndex =
                    "CREATE INDEX IF NOT EXISTS smartdial_contact_id_index ON " +
                            "smartdial_table (contact_id);";
            // IF NOT EXISTS makes each index creation a no-op after the first run.
            db.execSQL(createForeignKeyIndex);

            /** Create the last updated index */
            final String createLastUpdatedIndex =
                    "CREATE INDEX IF NOT EXISTS smartdial_last_update_index ON " +
                            "smartdial_table (last_smartdial_update_time);";
            db.execSQL(createLastUpdatedIndex);

            /** Create the composite sort key index for our sort order */
            db.execSQL("CREATE INDEX IF NOT EXISTS smartdial_sort_index ON smartdial_table ("
                    + "starred, is_super_primary, last_time_used, times_used, in_visible_group, "
                    + "display_name, contact_id, is_primary);");

            /** Create the name prefix table index */
            db.execSQL("CREATE INDEX IF NOT EXISTS nameprefix_index ON " +
                    "prefix_table (prefix);");

            /** Create the name prefix foreign key index */
            db.execSQL("CREATE INDEX IF NOT EXISTS nameprefix_contact_id_index ON " +
                    "prefix_table (contact_id);");

            // ANALYZE refreshes SQLite's statistics, so the query planner can choose these indexes
            // for the match queries.
            db.execSQL("ANALYZE smartdial_table");

            db.execSQL("ANALYZE prefix_table");

            db.execSQL("ANALYZE smartdial_contact_id_index");

            db.execSQL("ANALYZE smartdial_last_update_index");

            db.execSQL("ANALYZE nameprefix_index");

            db.execSQL("ANALYZE nameprefix_contact_id_index");

            // Not reached on the early returns above. The update tasks clear the same flag again
            // after this method returns.
            sInUpdate.getAndSet(false);

			// Reads the previous time before it is overwritten. With a stored 0, or a gap of more
			// than 1000 ms, the analytics event is sent.
			long sp_value = databaseLastUpdateSharedPref.getLong(LAST_UPDATED_MILLIS, 0);
			if (currentMillis - sp_value > 1000){
				Analytics.sendEvent(AppInfo.baseEventId, "update_dialer_database", null);
            }
            
            // Store the time of the data load into shared prefs
            final SharedPreferences.Editor editor = databaseLastUpdateSharedPref.edit();
            editor.putLong(LAST_UPDATED_MILLIS, currentMillis);
            // commit writes synchronously, so the new load time is stored before the method
            // returns.
            editor.commit();
        } finally {
        	if (db != null){
				db.close();
        	}			
		}
        }catch(Exception e) {
        	// Any failure, including failing to open the database, is only logged at debug level,
        	// and the stored load time is kept.
        	Logger.debug(TAG, "updateSmartDialDatabase error:"+e);
        }
    }

    /**
     * Static entry point used by the update tasks to broadcast through the given helper.
     */
    public static void notifySmartDialUpdated(DialerDatabaseHelperEx instance ) {
        instance.notifyChange();
    }
    
    private void notifyChange(){
    	Intent intent = new Intent(ACTION_SMART_DIAL_UPDATED);
		// setPackage limits delivery to receivers inside this app.
		intent.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(intent);
    }

    /**
     * Static entry point that runs the private call log rebuild on the given helper.
     */
    public static void runCallLogUpdate(DialerDatabaseHelperEx instance) {
        instance.updateSmartDialCallLog();
    }

    /**
     * Inserts one smartdial_table row per usable cursor row. The cursor must follow
     * UpdatedContactsQuery.projection, because values are read by fixed index: 3 is the number, 4
     * the contact_id, 5 the lookup key, 6 the display name, and 1 and 2 the type and label. Rows
     * whose number normalizes to empty, or that have no lookup key, are skipped.
     */
    @VisibleForTesting
    public void insertUpdatedContactsAndNumberPrefix(SQLiteDatabase db, Cursor cursor, Long currentMillis) {
        // One transaction makes the inserts all-or-nothing. An exception skips
        // setTransactionSuccessful, so endTransaction rolls every row back.
        db.beginTransaction();
        try {
            final SQLiteStatement insert = db.compileStatement(
                    "INSERT INTO smartdial_table ("
                    + "data_id, "
                    + "phone_number, "
                    + "contact_id, "
                    + "lookup_key, "
                    + "display_name, "
                    + "photo_id, "
                    + "last_time_used, "
                    + "times_used, "
                    + "starred, "
                    + "is_super_primary, "
                    + "in_visible_group, "
                    + "is_primary, "
                    + "carrier_presence, "
                    + "last_smartdial_update_time, "
                    + "type, "
                    + "label, "
                    + "indicate_phone_sim, "
                    + "is_sdn, "
                    + "normalized_name, "
                    + "search_data_offsets, "
                    + "sort_key, "
                    + "initials, "
                    + "photo_uri, "
                    + "photo_file_id"
                    + ") "
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            final SQLiteStatement insertPrefix = db.compileStatement(
                    "INSERT INTO prefix_table ("
                    + "contact_id, "
                    + "prefix) "
                    + " VALUES (?, ?)");

            // These builders are reused for every row and cleared before each use.
            final StringBuilder searchOffsets = new StringBuilder();
            final StringBuilder initials = new StringBuilder();
            final StringBuilder sortKeys = new StringBuilder();

            // Rewinds so the whole cursor is read, even if the caller already moved it.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                // Bindings persist between executions, so they are cleared to keep one row's
                // values out of the next row.
                insert.clearBindings();

                String number = cursor.getString(3);
                // A number already in normalized form is kept as is. Any other number goes through
                // PhoneNumberNormalizer, and one that comes back empty skips the whole row.
                if (!StringChecker.isNormalized(number)) {
                	number = new PhoneNumberNormalizer().normalizeNumber(number, null).getNormalizedNumber();
                }
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                insert.bindString(2, number);

                final String lookupKey = cursor.getString(5);
                // The lookup key is required; rows without one are not inserted.
                if (TextUtils.isEmpty(lookupKey)) {
                    continue;
                }
                insert.bindString(4, lookupKey);

                final String name = cursor.getString(6);
                // A missing name is displayed as the missing_name resource, but the normalized
                // name below is still built from the null name.
                if (name == null) {
                    insert.bindString(5, mContext.getResources().getString(R.string.missing_name));
                } else {
                    insert.bindString(5, name);
                }

                // Parameter positions follow the INSERT column list, not the cursor. Position 1
                // (data_id) comes from cursor column 0, position 3 (contact_id) from column 4,
                // positions 6 to 13 from columns 7 to 14, and position 14 is this load's stamp.
                insert.bindLong(1, cursor.getLong(0));
                insert.bindLong(3, cursor.getLong(4));
                insert.bindLong(6, cursor.getLong(7));
                insert.bindLong(7, cursor.getLong(8));
                insert.bindLong(8, cursor.getInt(9));
                insert.bindLong(9, cursor.getInt(10));
                insert.bindLong(10, cursor.getInt(11));
                insert.bindLong(11, cursor.getInt(12));
                insert.bindLong(12, cursor.getInt(13));
                insert.bindLong(13, cursor.getInt(14));
                insert.bindLong(14, currentMillis);
                String photoUri = cursor.getString(15);
                // An absent photo URI is stored as an empty string, not as NULL.
                if(photoUri == null) {
                	photoUri = "";
                }
                insert.bindString(23, photoUri);
                insert.bindLong(24, cursor.getInt(16));
                // Position 15 (type) comes from cursor column 1, data2, and position 16 (label)
                // from column 2, data3. The label may be NULL.
                insert.bindLong(15, cursor.getInt(1));
                bindString(insert, 16, cursor.getString(2));
                // indicate_phone_sim and is_sdn are bound as empty strings for every row.
                insert.bindString(17, "");
                insert.bindString(18, "");

                // Normalize the name and build its search data
                searchOffsets.delete(0, searchOffsets.length());

                // buildNormalizedName fills searchOffsets as it runs, so the builder is cleared
                // just before this call.
                final String normalizedNameStr = NameFormatter.getInstance().buildNormalizedName(name, searchOffsets);
                initials.delete(0, initials.length());
                sortKeys.delete(0, sortKeys.length());
                final String searchOffsetsStr = searchOffsets.toString();
                // Turns the length-prefixed normalized name into space-separated sort keys and the
                // first letter of each word.
                generateNormalizedNameParams(normalizedNameStr, searchOffsetsStr, initials, sortKeys);
                bindString(insert, 19, normalizedNameStr);
                bindString(insert, 20, searchOffsetsStr);
                bindString(insert, 21, sortKeys.toString());
                // Initials are stored in dialpad form, so a one-character query can match them
                // with LIKE in getQuickMatchedResultOfOneChar.
                bindString(insert, 22, normalizeToDialpadString(initials.toString()));
                insert.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    
    /**
     * Inserts name prefixes for contacts into the nameprefix table to be used to match against
     * the user input query.
     */
    @VisibleForTesting
    public void insertNamePrefixes(SQLiteDatabase db, Cursor cursor) {
        // Columns are found by name, so any cursor with normalized_name and contact_id works. It
        // is read forward from its current position, without rewinding. Each prefix from
        // DialpadUtils.generateNamePrefixes becomes one prefix_table row for that contact, and all
        // inserts share one transaction.
        final int contactNameLookupIndex =
                cursor.getColumnIndex("normalized_name");
        final int contactIdIndex = cursor.getColumnIndex("contact_id");

        db.beginTransaction();
        try {
            final SQLiteStatement insert = db.compileStatement(
                    "INSERT INTO prefix_table ("
                    + "contact_id, "
                    + "prefix) "
                    + " VALUES (?, ?)");

            while (cursor.moveToNext()) {
                final String normalizedNameStr = cursor.getString(contactNameLookupIndex);
                for (String prefixToken : DialpadUtils.generateNamePrefixes(normalizedNameStr)) {
                    insert.bindLong(1, cursor.getLong(contactIdIndex));
                    insert.bindString(2, prefixToken);
                    insert.executeInsert();
                    // Cleared after each insert, so the next prefix starts from empty bindings.
                    insert.clearBindings();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes the rows of contacts that no longer exist in the contacts provider.
     */
    private void removeDeletedContacts(SQLiteDatabase db, String lastUpdateMillis) {
        // Don't even try to remove anything if the database is really empty (or not created yet)
        if (countSmartdialTableRows(db) == 0) {
            return;
        }

        // Fetches the contact id of every callable row currently in the provider. Smart dial rows
        // whose contact is missing from this list are deleted below.
        final Cursor cursor = mContext.getContentResolver().query(UpdatedContactsQuery.contentUri,
                new String[] { "contact_id" }, null, null, null);

        // The database is not empty, but there's no contacts. Just delete the rows.
        if(cursor == null || cursor.getCount() == 0) {
            db.delete("smartdial_table", null, null);
            db.delete("prefix_table", null, null);
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        // Builds an id list such as 4,9,12 by appending each id with a comma and then removing the
        // last comma. That comma always exists, because the cursor had at least one row.
        final StringBuilder queryContactId = new StringBuilder();
        while (cursor.moveToNext()) {
            queryContactId.append(cursor.getLong(0));
            queryContactId.append(',');
        }
        cursor.close();
        queryContactId.deleteCharAt(queryContactId.lastIndexOf(","));

        db.beginTransaction();
        try {
            // NOT IN removes every smart dial row and prefix row whose contact no longer has a
            // callable row, and both deletes share one transaction.
            db.delete("smartdial_table", "contact_id NOT IN ("
                    + queryContactId.toString() + ")", null);
            db.delete("prefix_table", "contact_id NOT IN ("
                    + queryContactId.toString() + ")", null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * Deletes every row which has been updated after the last update, together with the
     * name prefixes of those contacts.
     */
    private void removePotentiallyCorruptedContacts(SQLiteDatabase db, String lastUpdateMillis) {
        // Prefixes are deleted first, because their subquery finds contact ids through the
        // smartdial_table rows that the next statement deletes.
        db.delete("prefix_table", "contact_id IN (SELECT "
                + "contact_id FROM smartdial_table WHERE "
                + "last_smartdial_update_time > "
                + lastUpdateMillis + ")", null);
        db.delete("smartdial_table", "last_smartdial_update_time > "
                + lastUpdateMillis, null);
    }

    /**
     * Removes the rows of the contacts in the cursor so they can be inserted again.
     */
    @VisibleForTesting
    public void removeUpdatedContacts(SQLiteDatabase db, Cursor cursor) {
        // A null or empty cursor deletes nothing.
        if (cursor == null || cursor.getCount() <= 0) {
            return;
        }
        db.beginTransaction();
        try {
            // Rewinds so every changed contact is collected, whatever the cursor's position.
            cursor.moveToPosition(-1);
            StringBuilder updateNumbers = new StringBuilder();
            while (cursor.moveToNext()) {
                // Column 4 is contact_id in UpdatedContactsQuery.projection. Example: changed
                // contacts 5 and 8 give contact_id IN (5,8) for both tables, and a contact listed
                // once per number only repeats its id.
                updateNumbers.append(cursor.getLong(4));
                updateNumbers.append(',');
            }
            updateNumbers.deleteCharAt(updateNumbers.lastIndexOf(","));
            db.delete("smartdial_table", "contact_id IN ("
                    + updateNumbers.toString() + ")", null);
            db.delete("prefix_table", "contact_id IN ("
                    + updateNumbers.toString() + ")", null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // A failure is logged without setTransactionSuccessful, so both deletes roll back, and
            // updateSmartDialDatabase still goes on to insert.
            Logger.error(TAG, "removeUpdatedContacts failed Exception: " + e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * With a null name the builders stay empty. Example: length char 3, "bob", length char 2, "al"
     * gives sortKeys "bob al " and initials "ba". The index moves from 0 to 4 to 7 and stops at
     * length 7.
     */
    private void generateNormalizedNameParams(final String normalizedNameStr,
            final String searchOffsetsStr,
            StringBuilder initials,
            StringBuilder sortKeys) {
        if (normalizedNameStr == null) {
            Logger.warn(TAG, "generateNormalizedNameParams null name.");
            return;
        }
        // Each word is stored as its length character followed by the word itself
        int length = normalizedNameStr.length();
        int index = 0;
        while (index < length) {
            char byteCount = normalizedNameStr.charAt(index);
            String soffsets = normalizedNameStr.substring(index + 1, index + byteCount + 1);
            sortKeys.append(soffsets + " ");
            initials.append(normalizedNameStr.charAt(index + 1));
            index++;
            index += byteCount;
        }
    }

    /**
    * Converts each character to its dialpad digit, keeping characters that have no digit.
    */
    private String normalizeToDialpadString(String displayname) {
        final CharMapper dialpadCharMap = DialpadUtils.getCharMap();
        final StringBuilder normalizedStrBuilder = new StringBuilder();
        for (int i = 0; i < displayname.length(); i++) {
            // Each character is first mapped by the char map and then converted. toByte returns -1
            // when the mapped character has no dialpad digit, and in that case the mapped
            // character itself is kept.
            final char ch = dialpadCharMap.mapChar(displayname.charAt(i));
            final byte val = dialpadCharMap.toByte(ch);
            if (val != -1) {
                // append(byte) writes the decimal value, so a digit value of 2 becomes the
                // character '2'.
                normalizedStrBuilder.append(val);
            } else {
                normalizedStrBuilder.append(ch);
            }
        }
        return normalizedStrBuilder.toString();
    }

    /**
     * Binds NULL for a null value, since SQLiteStatement.bindString does not accept null.
     */
    private void bindString(final SQLiteStatement insert, final int index, final String str) {
        if (str == null) {
            insert.bindNull(index);
        } else {
            insert.bindString(index, str);
        }
    }

    /**
     * Chooses the query window from the stored load time. Example: last 1000 and current 5000 give
     * rows with timestamps strictly between them. With last 0, or a last value not below current,
     * it returns every row newer than last. Rows whose lookup key is 1000 characters or longer are
     * excluded either way.
     */
    private Cursor getUpdatedContactCursor(String lastUpdateMillis, long currentMillis) {
        long lastUpdateTime = Long.valueOf(lastUpdateMillis);
        final List<String> projectionList = Lists.newArrayList(UpdatedContactsQuery.projection);
        String[] projection = projectionList.toArray(new String[projectionList.size()]);
        if (0L != lastUpdateTime && lastUpdateTime < currentMillis) {
            return mContext.getContentResolver().query(UpdatedContactsQuery.contentUri,
                    projection, "contact_last_updated_timestamp > ? AND "
                            + "contact_last_updated_timestamp < ?"
                            + " AND length(lookup) < 1000",
                    new String[] { lastUpdateMillis, String.valueOf(currentMillis) }, null);
        }
        return mContext.getContentResolver().query(UpdatedContactsQuery.contentUri,
                projection, "contact_last_updated_timestamp > ?"
                        + " AND length(lookup) < 1000",
                new String[] { lastUpdateMillis }, null);
    }

    /**
     * Returns contact ids deleted after the given time, together with their deletion times. The
     * caller must close the cursor.
     */
    private Cursor getDeletedContactCursor(String lastUpdateMillis) {
        return mContext.getContentResolver().query(DeletedContactsQuery.contentUri,
                DeletedContactsQuery.projection,
                "contact_deleted_timestamp > ?",
                new String[] { lastUpdateMillis }, null);
    }

    /**
     * Loads the database properties
     */
    public String getProperty(String key, String defaultValue) {
        // Reads through the readable database. See the overload for the fallback rules.
        return getProperty(getReadableDatabase(), key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent, its value is NULL, or the query throws
     * SQLiteException, for example because the properties table does not exist yet.
     */
    public String getProperty(SQLiteDatabase db, String key, String defaultValue) {
        try{
            final Cursor cursor = db.query("properties",
                    new String[] {"property_value"},
                    "property_key=?",  new String[] {key}, null, null, null);

            String value = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }

            return value != null ? value : defaultValue;
        } catch(SQLiteException e) {
            return defaultValue;
        }
    }

    public int getPropertyAsInt(SQLiteDatabase db, String property, int defaultValue) {
        // The empty default makes a missing property fail to parse and fall back. Example: a
        // stored "11" gives 11, while no row gives "" and so defaultValue.
        final String stringValue = getProperty(db, property, "");
        int intValue;
        try {
            intValue = Integer.parseInt(stringValue);
        } catch (NumberFormatException e) {
            intValue = defaultValue;
        }
        return intValue;
    }

    /**
     * Save the database properties
     */
    public void setProperty(String key, String value) {
        // Writes through the writable database, opening or creating it if needed.
        setProperty(getWritableDatabase(), key, value);
    }

    public void setProperty(SQLiteDatabase db, String key, String value) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("property_key", key);
        contentValues.put("property_value", value);
        // replace acts as insert-or-replace on the property_key primary key, so each key holds one
        // value.
        db.replace("properties", null, contentValues);
    }

    /**
     * Zero makes the next updateSmartDialDatabase do a full reload. commit writes synchronously.
     */
    private void resetSmartDialLastUpdatedTime() {
        final SharedPreferences databaseLastUpdateSharedPref = mContext.getSharedPreferences(
                DATABASE_LAST_CREATED_SHARED_PREF, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = databaseLastUpdateSharedPref.edit();
        editor.putLong(LAST_UPDATED_MILLIS, 0);
        editor.commit();
    }

    /**
     * Returns the number of rows in the smart dial table.
     */
    public int countSmartdialTableRows(SQLiteDatabase db) {
        // COUNT returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.longForQuery(db,
                "SELECT COUNT(1) FROM smartdial_table", null);
    }

    @VisibleForTesting
    public int countPrefixTableRows(SQLiteDatabase db) {
        return (int) DatabaseUtils.longForQuery(db,
                "SELECT COUNT(1) FROM prefix_table", null);
    }

    /**
     * Delete all contacts in the prefix table and smart dial table.
     */
    @VisibleForTesting
    public void removeAllContacts(SQLiteDatabase db) {
        // Empties both contact tables, with no transaction and without touching the stored load
        // time.
        db.delete("smartdial_table", null, null);
        db.delete("prefix_table", null, null);
    }

    /**
     * Deletes the prefix table and smart dial table rows of the contact ids in the cursor.
     */
    @VisibleForTesting
    public void removeDeletedContacts(SQLiteDatabase db, Cursor cursor) {
        // Reads contact ids from column 0 of the caller's cursor, and closes that cursor in the
        // finally block. A null cursor does nothing.
        if (cursor == null) {
            return;
        }
        // The per-id deletes share one transaction, so a failure rolls all of them back.
        db.beginTransaction();
        try {
            while (cursor.moveToNext()) {
                Long contactId = cursor.getLong(0);
                db.delete("smartdial_table",
                        "contact_id=" + contactId, null);
                db.delete("prefix_table",
                        "contact_id=" + contactId, null);
            }
            db.setTransactionSuccessful();
        } finally {
            cursor.close();
            db.endTransaction();
        }
    }

    /**
     * Query options for contacts that have been updated
     */
    public interface UpdatedContactsQuery {
        /**
         * A content:// style uri to the authority for the contacts provider
         */
        Uri contentUri = ContactsContract.CommonDataKinds.Callable.CONTENT_URI.buildUpon()
                .appendQueryParameter("directory",
                        String.valueOf(ContactsContract.Directory.DEFAULT))
                        .appendQueryParameter("remove_duplicate_entries", "true")
                        .build();

        /**
         * The projection to use when querying for updated contacts
         */
        String[] projection = {
            "_id",
            "data2",
            "data3",
            "data1",
            "contact_id",
            "lookup",
            "display_name",
            "photo_id",
            "last_time_used",
            "times_used",
            "starred",
            "is_super_primary",
            "in_visible_group",
            "is_primary",
            "carrier_presence",
            "photo_uri",
            "photo_file_id"
        };
    }

    /**
     * Query options for contacts that have been deleted
     */
    public interface DeletedContactsQuery {
        /**
         * Provider of deleted contact ids with their deletion times. getDeletedContactCursor
         * filters it by time.
         */
        Uri contentUri = ContactsContract.DeletedContacts.CONTENT_URI;
        String[] projection = {
                ContactsContract.DeletedContacts.CONTACT_ID,
                ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP
        };
    }

    /**
     * Matches the query against the name prefixes and the phone numbers of the smart dial table.
     */
    private LinkedHashMap<Long, MatchCandidate> getQuickMatchedResult(
    		final SQLiteDatabase db, String query, String curTime,
    		final T9Matcher matcher, int limit) {

    	// Collects candidates for queries longer than one character from three sources: contacts
    	// whose name prefixes contain the dialpad form after a space, contacts with an "NA"
    	// prefix, and rows whose number contains the raw query. The matcher judges each row in
    	// ranking order, and getLimitedMatchResult trims the level groups to limit.
    	final LinkedHashMap<Long, MatchCandidate> matchedCandidate = new LinkedHashMap<Long, MatchCandidate>(0);
        // Single quotes are removed because the query is spliced into quoted LIKE literals.
        String match = query.replaceAll("'", "");
        String dialpadMatch = normalizeToDialpadString(match);
        final String matchNumber = '%' + match + '%';
        // The leading space means a prefix matches only where the dialpad digits follow a space
        // inside it.
        final String matchList = '%' + " " + dialpadMatch + '%';
        
        final String whereClauseNumberAndName =
                " (SELECT DISTINCT contact_id FROM prefix_table WHERE prefix_table.prefix" +
                LIKE_SQL + matchList + "'" + " OR prefix_table.prefix='NA') ";
        
        Cursor cursor = null;

        final String selectIdAndData = "SELECT id, phone_number, normalized_name, search_data_offsets FROM smartdial_table";

        final String whereSmartdialAndPrefix =
                WHERE_SQL + "contact_id IN " + whereClauseNumberAndName;

        // Shared ranking: starred rows first, then sort_key and super-primary rows. Next comes a
        // recency bucket, 0, 1 or 2, from ?1 minus last_time_used against two fixed thresholds,
        // then use count, visibility, name, and the contact and data ids. Both ?1 references take
        // the bound curTime.
        final String queryString = selectIdAndData + whereSmartdialAndPrefix + " OR phone_number" + LIKE_SQL +
					matchNumber + "'" + ORDER_BY_SQL
                + "smartdial_table.starred DESC, smartdial_table.sort_key, smartdial_table.is_super_primary DESC, "
                + "(CASE WHEN ( ?1 - smartdial_table.last_time_used) < 259200000 THEN 0 "
                + " WHEN ( ?1 - smartdial_table.last_time_used) < 2592000000 THEN 1 "
                + " ELSE 2 END), "
                + "smartdial_table.times_used DESC, smartdial_table.in_visible_group DESC, smartdial_table.display_name, "
                + "smartdial_table.contact_id, smartdial_table.is_primary DESC, smartdial_table.data_id ASC";
        cursor = db.rawQuery(queryString, new String[] { curTime });
        
        if (cursor == null) {
        	return matchedCandidate;
        }
        
        // One ordered map per matcher level keeps each level's rows in ranking order for
        // getLimitedMatchResult.
        final int matchTypeSize = matcher.getLevels().length;
        final Map<Integer, LinkedHashMap<Long, MatchCandidate>> matches =
        		new HashMap<Integer, LinkedHashMap<Long, MatchCandidate>>(matchTypeSize);
        for (int matchType : matcher.getLevels()) {
        	final LinkedHashMap<Long, MatchCandidate> result = new LinkedHashMap<Long, MatchCandidate>();
        	matches.put(matchType, result);
        }
        
		// The first level counts as the best. Scanning stops once more than limit rows reach it,
		// because getLimitedMatchResult would then fill the whole result from that level alone.
		final int topMatchType = matcher.getLevels()[0];
        int topMatches = 0;
        try {
            while (cursor.moveToNext() &&
                    (topMatches <= limit)) {
            	final long smartdialId = cursor.getLong(0);
            	// lookupKey holds column 2, normalized_name, and displayNLookupKey holds column 3,
            	// search_data_offsets. Both go to the matcher with the raw query and the number.
            	final String lookupKey = cursor.getString(2);
            	final String displayNLookupKey = cursor.getString(3);
            	final String number = cursor.getString(1);
            	if (matcher.match(match, lookupKey, displayNLookupKey, number)) {
                    final int matchType = matcher.getMatchLevel();

            		final MatchCandidate candidate = new MatchCandidate(
            				matcher.getPrimaryResult(), matcher.getSpecialResult(), matchType, smartdialId);

                    // This assumes the matcher's match type is one of getLevels(); the maps
                    // were created only for those types.
                    final LinkedHashMap<Long, MatchCandidate> existingCandidates = matches.get(matchType);
                    existingCandidates.put(smartdialId, candidate);
                    if (matchType == topMatchType) {
                        topMatches += 1;
                    }
                }
            }
        } finally {
            cursor.close();
        }

        return getLimitedMatchResult(matches, matcher.getLevels(), limit);
    }

    /**
     * Matches a one character query against the initials and the phone numbers.
     */
    private LinkedHashMap<Long, MatchCandidate> getQuickMatchedResultOfOneChar(
            final SQLiteDatabase db, String query, String curTime,
            final T9Matcher matcher, int limit) {

        // Handles one-character queries in two steps. The first finds rows whose initials contain
        // the dialpad form. The second fills the remaining room under limit with rows whose number
        // contains the character and that are not among the initials rows. Initials rows come
        // first in the returned map.
        String match = query.replaceAll("'", "");
        String dialpadMatch = normalizeToDialpadString(match);

        final String matchNumber = '%' + match + '%';
        // Unlike the multi-character pattern there is no leading space, so the digit may sit
        // anywhere in the initials.
        final String matchList = '%' + dialpadMatch + '%';

        Cursor firstQueryCursor = null;
        Cursor secondQueryCursor = null;

        // The first query is to match with initials.
        final String selectIdAndData = "SELECT id, phone_number, normalized_name, search_data_offsets FROM smartdial_table";
        final String whereSmartdialAndPrefix =
                WHERE_SQL + "initials" + LIKE_SQL + matchList + "'";

        final String queryByName = selectIdAndData +
                whereSmartdialAndPrefix +
                ORDER_BY_SQL
                + "smartdial_table.starred DESC, smartdial_table.sort_key, smartdial_table.is_super_primary DESC, "
                + "(CASE WHEN ( ?1 - smartdial_table.last_time_used) < 259200000 THEN 0 "
                + " WHEN ( ?1 - smartdial_table.last_time_used) < 2592000000 THEN 1 "
                + " ELSE 2 END), "
                + "smartdial_table.times_used DESC, smartdial_table.in_visible_group DESC, smartdial_table.display_name, "
                + "smartdial_table.contact_id, smartdial_table.is_primary DESC, smartdial_table.data_id ASC"
                + " LIMIT " + limit;

        // Subquery of every id whose initials match. It keeps those rows out of the number query
        // even when the matcher rejected them.
        final String whereClauseNumberAndName =
                " (SELECT id FROM smartdial_table WHERE initials" +
                LIKE_SQL + matchList + "'" + ") ";

        firstQueryCursor = db.rawQuery(queryByName, new String[] { curTime });

        // Example: limit 150 and 40 initials rows leave room for 110 number-only rows. A null
        // first cursor leaves the full limit.
        final int remainderLimitNumber = firstQueryCursor == null ? limit :
                          limit - firstQueryCursor.getCount();

        // Second query is for those not match with initials but match with phone number alone.
        if (remainderLimitNumber > 0) {
            final String whereNumberLikeMatchNumberAndIdNotIn = WHERE_SQL + "phone_number" + LIKE_SQL + matchNumber + "'" + " AND id NOT IN " + whereClauseNumberAndName;

            final String queryByPhoneNumber = "SELECT id, phone_number FROM smartdial_table" +
                    whereNumberLikeMatchNumberAndIdNotIn +
                    ORDER_BY_SQL
                    + "smartdial_table.starred DESC, smartdial_table.sort_key, smartdial_table.is_super_primary DESC, "
                    + "(CASE WHEN ( ?1 - smartdial_table.last_time_used) < 259200000 THEN 0 "
                    + " WHEN ( ?1 - smartdial_table.last_time_used) < 2592000000 THEN 1 "
                    + " ELSE 2 END), "
                    + "smartdial_table.times_used DESC, smartdial_table.in_visible_group DESC, smartdial_table.display_name, "
                    + "smartdial_table.contact_id, smartdial_table.is_primary DESC, smartdial_table.data_id ASC" +
                    " LIMIT " + remainderLimitNumber;

            secondQueryCursor = db.rawQuery(queryByPhoneNumber, new String[] { curTime });
        }

        // An empty map is returned only when both cursors are null. The second is also null
        // whenever the initials rows already filled the limit.
        if (firstQueryCursor == null && secondQueryCursor == null) {
            return new LinkedHashMap<Long, MatchCandidate>(0);
        }

        final LinkedHashMap<Long, MatchCandidate> matches = new LinkedHashMap<Long, MatchCandidate>();
        try {
            if (firstQueryCursor != null) {
                while (firstQueryCursor.moveToNext()) {
                    final long smartdialId = firstQueryCursor.getLong(0);
                    final String lookupKey = firstQueryCursor.getString(2);
                    final String displayNLookupKey = firstQueryCursor.getString(3);
                    final String number = firstQueryCursor.getString(1);
                    if (matcher.match(match, lookupKey, displayNLookupKey, number)) {
                        final int matchType = matcher.getMatchLevel();

                        final MatchCandidate candidate = new MatchCandidate(
                                matcher.getPrimaryResult(), matcher.getSpecialResult(), matchType, smartdialId);

                        matches.put(smartdialId, candidate);
                    }
                }
            }
            if (secondQueryCursor != null) {
                while (secondQueryCursor.moveToNext()) {
                    final long smartdialId = secondQueryCursor.getLong(0);
                    final String number = secondQueryCursor.getString(1);
                    // Number-only rows are checked with matchTarget against the number alone, and
                    // they carry no matched name.
                    if (matcher.matchTarget(match, number)) {
                        final MatchCandidate candidate = new MatchCandidate(
                                null, matcher.getSpecialResult(), matcher.getMatchLevel(), smartdialId);
                        matches.put(smartdialId, candidate);
                    }
                }
            }

        } finally {
            if (firstQueryCursor != null) {
                firstQueryCursor.close();
            }
            if (secondQueryCursor != null) {
                secondQueryCursor.close();
            }
        }
        return matches;
    }

	/**
	 * Fills up to limit entries by walking the levels in the given order. Example: limit 150 and
	 * level maps of 100, 80 and 30. The first map is copied whole, then remaining is 50, so only
	 * the first 50 of the second are taken and the loop ends; the third is never read.
	 */
	private LinkedHashMap<Long, MatchCandidate> getLimitedMatchResult(
			final Map<Integer, LinkedHashMap<Long, MatchCandidate>> matches,
			int[] matchTypes, int limit) {

		final LinkedHashMap<Long, MatchCandidate> result = new LinkedHashMap<Long, MatchCandidate>(limit);
        if (matches.size() > 0) {
            int remaining = limit;
            for (int matchType : matchTypes) {
            	if (remaining <= 0) {
            		break;
            	}
            	// Calculate the number of remaining matches again because it is possible
            	// that more than one match type has been inserted into the results map.
            	remaining = limit - result.size();

            	// Every level in matchTypes needs a map here, because size() is called on the
            	// lookup result directly.
            	final LinkedHashMap<Long, MatchCandidate> matchResults = matches.get(matchType);
            	final int matchingCount = matchResults.size();
            	if (matchingCount > 0) {
            		if (matchingCount > remaining) {
            			int index = 0;
            			for (Map.Entry<Long, MatchCandidate> entry : matchResults.entrySet()) {
            				if (index < remaining) {
                				result.put(entry.getKey(), entry.getValue());
            					index += 1;
            				} else {
            					break;
            				}
            			}
            			break;
            		} else {
            			result.putAll(matchResults);
            		}
            	}
            }
        }
        return result;
	}

	/**
	 * Matcher output for one smartdial_table row. It is keyed by smartdialId, and getLooseMatches
	 * uses matchType to pick the row's level group.
	 */
	public final class MatchCandidate {
		public final String matchedName;
		public final String matchedNumber;
		public final int matchType;
		// the value of column id in smartdial table
		public final long smartdialId;

		public MatchCandidate(String name,
				String number,
				int matchType,
				long smartdialId) {
			this.matchedName = name;
			this.matchedNumber = number;
			this.matchType = matchType;
			this.smartdialId = smartdialId;
		}
	}

	/**
	 * One ranked search result, built from smartdial_table columns plus the matcher's matched name
	 * and number.
	 */
	public static class ContactDetails {
		public final long dataId;
		public final long contactId;
		public final String displayName;
		public final String phoneNumber;
		public final String lookupKey;
		public final long photoId;
		public final int carrierPresence;
		public final int type;
		public final String label;
		public final int indicatePhoneSim;
		public final int isSdn;
		public final int photoFileId;
		public final String photoUri;
		public final String matchedName;
		public final String matchedNumber;

		/**
		 * The constructor takes contactId before dataId, the reverse of the field order, so
		 * callers pass contact_id first.
		 */
		public ContactDetails(
				long contactId,
				long dataId,
				String displayName,
				String phoneNumber,
				String lookupKey,
				long photoId,
				int carrierPresence,
				int type,
				String label,
				int indicatePhoneSim,
				int isSdn,
				String matchedName,
				String matchedNumber,
				String photoUri, int photoFileId) {
			this.dataId = dataId;
			this.contactId = contactId;
			this.displayName = displayName;
			this.phoneNumber = phoneNumber;
			this.lookupKey = lookupKey;
			this.photoId = photoId;
			this.carrierPresence = carrierPresence;
			this.type = type;
			this.label = label;
			this.indicatePhoneSim = indicatePhoneSim;
			this.isSdn = isSdn;
			this.matchedName = matchedName;
			this.matchedNumber = matchedNumber;
			this.photoUri = photoUri;
			this.photoFileId = photoFileId;
		}

		/**
		 * equals and hashCode cover the same fields and both leave out photoUri and photoFileId,
		 * so two results that differ only in photo are equal.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
			        return true;
			}
			if (o instanceof ContactDetails) {
			    ContactDetails other = (ContactDetails) o;
			    return (Objects.equal(contactId, other.contactId)
			    		&& Objects.equal(dataId, other.dataId)
			                && Objects.equal(displayName, other.displayName)
			                && Objects.equal(phoneNumber, other.phoneNumber)
			                && Objects.equal(lookupKey, other.lookupKey)
			                && Objects.equal(photoId, other.photoId)
			                && Objects.equal(carrierPresence, other.carrierPresence)
			                && Objects.equal(type, other.type)
			                && Objects.equal(label, other.label)
			                && Objects.equal(indicatePhoneSim, other.indicatePhoneSim)
			                && Objects.equal(isSdn, other.isSdn)
			                && Objects.equal(matchedName, other.matchedName)
			                && Objects.equal(matchedNumber, other.matchedNumber));
			}
			return false;
		}

		@Override
		public int hashCode() {
		    return Objects.hashCode(contactId, dataId, displayName, phoneNumber, lookupKey,
		            photoId, carrierPresence, type, label, indicatePhoneSim, isSdn, matchedName, matchedNumber);
		}
	}
	
    /**
     * A recent call log row joined with the smart dial contact row that has the same number.
     */
    public static class CallLogEntry {
    	public final long callLogId;
    	public final String phoneNumber;
    	public final int presentation;
    	public final long callDate;
    	public final int callType;
    	public final String geocodedLocation;
    	public final String subscriptionComponentName;
    	public final String subscriptionId;
    	/**
    	 * getCallLogContact passes an empty string here.
    	 */
    	public final String placeholder;
    	
    	public final long contactId;
    	public final String lookupKey;
    	public final String photoUri;
    	public final String displayName;
    	

		public CallLogEntry(long callLogId, String phoneNumber,
				int presentation, long callDate, int callType,
				String geocodedLocation, String subscriptionComponentName,
				String subscriptionId, String placeholder, long contactId, String lookupKey, String photoUri, String displayName) {
			super();
			this.callLogId = callLogId;
			this.phoneNumber = phoneNumber;
			this.presentation = presentation;
			this.callDate = callDate;
			this.callType = callType;
			this.geocodedLocation = geocodedLocation;
			this.subscriptionComponentName = subscriptionComponentName;
			this.subscriptionId = subscriptionId;
			this.placeholder = placeholder;
			
			this.contactId = contactId;
			this.lookupKey = lookupKey;
			this.photoUri = photoUri;
			this.displayName = displayName;
		}
    }

    /**
     * Rebuilds smartdial_calllog_table from the whole call log on each run. It deletes all rows,
     * then inserts one row per call whose number, with any post-dial digits appended, is non-empty
     * after normalization. Phone permission is required, and failures are logged rather than
     * thrown.
     */
    private void updateSmartDialCallLog(){
        if (!PermissionUtils.isGranted(Manifest.permission_group.PHONE)) {
            return;
        }
        try {
        	final SQLiteDatabase db = getWritableDatabase();
        	db.acquireReference(); // released by the close below; other threads keep the database
            try {
            	// This delete runs before the transaction opens, so if the inserts roll back, the
            	// table stays empty until the next rebuild.
            	db.delete("smartdial_calllog_table", null, null);
                final Cursor cursor = mContext.getContentResolver().query(Calls.CONTENT_URI,
                		CALLLOG_PROJECTION, null, null, null);
            	if(cursor == null) {
            		Logger.error(TAG, "updateSmartDialCallLog got null cursor, return");
            		return;
            	}
                try {
                	Logger.debug(TAG, "updateSmartDialCallLog callLog count : " + cursor.getCount());
                	
                	db.beginTransaction();
                	try {
                	final SQLiteStatement insert = db.compileStatement(
                            "INSERT INTO smartdial_calllog_table ("
                            + "callLog_id, "
                            + "number, "
                            + "presentation, "
                            + "date, "
                            + "type, "
                            + "geocoded_location, "
                            + "subscription_component_name, "
                            + "subscription_id"
                            + ") "
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
                	
                	// Columns are found by name, so their order in CALLLOG_PROJECTION does not
                	// matter.
                	int idIndex = cursor.getColumnIndex(Calls._ID);
                	int numberIndex = cursor.getColumnIndex(Calls.NUMBER);
                	int presentationIndex = cursor.getColumnIndex(Calls.NUMBER_PRESENTATION);
                	int dateIndex = cursor.getColumnIndex(Calls.DATE);
                	int typeIndex = cursor.getColumnIndex(Calls.TYPE);
                	int geoLocIndex = cursor.getColumnIndex(Calls.GEOCODED_LOCATION);
                	int phoneAccNameIndex = cursor.getColumnIndex(Calls.PHONE_ACCOUNT_COMPONENT_NAME);
                	int phoneAccIdIndex = cursor.getColumnIndex(Calls.PHONE_ACCOUNT_ID);
                	// Below Android N, -1 is never read, because the post-dial read is guarded by
                	// the same version check.
                	int postDialIndex = -1;
                	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                		postDialIndex = cursor.getColumnIndex(Calls.POST_DIAL_DIGITS);
                	}
 
                    cursor.moveToPosition(-1);
                	while (cursor.moveToNext()) {
                		if (cursor.getPosition() > cursor.getCount() - 1) {
                			Logger.error(TAG, "Cursor is not initialized, return");
                			return;
                		}
                		insert.clearBindings();
                		int id = cursor.getInt(idIndex);
                		insert.bindLong(1, id);
    					String number = cursor.getString(numberIndex);
                		
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    						String postDial = cursor.getString(postDialIndex);
    						if (!TextUtils.isEmpty(postDial)) {
    							// Post-dial digits are appended before normalization, so the
    							// stored number, and later matches against it, include them.
    							number += postDial;
    						}
    					}
    					
                    	if (!StringChecker.isNormalized(number)) {
                    		number = new PhoneNumberNormalizer().normalizeNumber(number, null).getNormalizedNumber();
                        }
                        if (TextUtils.isEmpty(number)) {
                            continue;
                        }
                    	
                        bindString(insert, 2, number);
    					// The integer columns are bound as text. SQLite's INTEGER affinity stores
    					// well-formed numeric text as integers.
    					bindString(insert, 3, cursor.getString(presentationIndex));
                        bindString(insert, 4, cursor.getString(dateIndex));
                        bindString(insert, 5, cursor.getString(typeIndex));
                        bindString(insert, 6, cursor.getString(geoLocIndex));
                        bindString(insert, 7, cursor.getString(phoneAccNameIndex));
                        bindString(insert, 8, cursor.getString(phoneAccIdIndex));
                        insert.executeInsert();
                	}

                    // Reached only after every row is inserted. The exception path and the early
                    // return above leave the inserts rolled back.
                    db.setTransactionSuccessful();
                	} catch (Exception e) {
                		Logger.debug(TAG, "Couldn't read row, col 0 from CursorWindow");
                	} finally {
                		cursor.close();
                		db.endTransaction();
                	}
                } finally {
                	cursor.close();
                }
            } finally {
            	db.close();
            }
        } catch(Exception e) {
        	Logger.error(TAG, "updateSmartDialCallLog delete exception, return");
        }
    }
    
    /**
     * Returns call log rows newer than the current time minus TIME_14_DAY whose number equals a
     * smart dial row's number. The inner join yields one entry per matching pair, so a number
     * stored for two contacts gives two entries per call.
     */
    public ArrayList<CallLogEntry> getCallLogContact(){
    	final ArrayList<CallLogEntry> result = Lists.newArrayList();
    	final long curTime = System.currentTimeMillis();
    	try{
    		SQLiteDatabase db = getReadableDatabase();
    		StringBuilder sql = new StringBuilder("SELECT * FROM ")
				.append("smartdial_calllog_table")
		        .append(" INNER JOIN ")
		        .append("smartdial_table ON ")
		        .append("number = phone_number")
		        .append(" WHERE ")
		        .append("date >")
		        .append((curTime - TIME_14_DAY));

	        final Cursor cursor = db.rawQuery(sql.toString(), null);
    		try{
    			if(cursor != null && cursor.getCount() > 0) {
    				cursor.moveToFirst();
    				cursor.moveToPosition(-1);
    				while(cursor.moveToNext()) {
    					long contactId = cursor.getLong(cursor.getColumnIndex("contact_id"));
    					String lookupKey = cursor.getString(cursor.getColumnIndex("lookup_key"));
    					String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
    					String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
    					
	    				// SELECT * lists the call log table's columns first, so positions 1 to 8
	    				// are callLog_id through subscription_id. The contact columns are looked
	    				// up by name.
	    				String number = cursor.getString(2);
	    				result.add(new CallLogEntry(
	    						cursor.getLong(1),
	    						number,
	    						cursor.getInt(3),
	    						cursor.getLong(4),
	    						cursor.getInt(5),
	    						cursor.getString(6),
	    						cursor.getString(7),
	    						cursor.getString(8),
	    						"",
	    						contactId, lookupKey, photoUri, displayName));
	                }
    			}
    		}finally{
    			if(cursor != null) {
    				cursor.close();
    			}
    		}
    	} catch(Exception e) {
    		// Errors are printed, and whatever entries were collected before the failure are
    		// returned.
    		e.printStackTrace();
    	}
    	return result;
    }
    
    /**
     * A call log search hit, together with the contact columns of a matching smart dial row. Those
     * come from a LEFT JOIN and may be absent.
     */
    public static class CallLogMatch {
    	public final long callLogId;
    	public final String phoneNumber;
    	public final int presentation;
    	public final String date;
    	public final int callType;
    	public final String geocodedLocation;
    	public final String subscriptionComponentName;
    	public final String subscriptionId;
    	public final String normalizedName;
		public final long contactId;
		public final String displayName;
		public final String lookupKey;
		public final String photoUri;
		public final int photoFileId;
    	
		public CallLogMatch(long callLogId, String phoneNumber,
				int presentation, String date, int callType,
				String geocodedLocation, String subscriptionComponentName,
				String subscriptionId, String normalizedName, long contactId, String displayName,
				String lookupKey, String photoUri, int photoFileId) {
			super();
			this.callLogId = callLogId;
			this.phoneNumber = phoneNumber;
			this.presentation = presentation;
			this.date = date;
			this.callType = callType;
			this.geocodedLocation = geocodedLocation;
			this.subscriptionComponentName = subscriptionComponentName;
			this.subscriptionId = subscriptionId;
			this.normalizedName = normalizedName;
				
			this.contactId = contactId;
			this.displayName = displayName;
			this.lookupKey = lookupKey;
			this.photoFileId = photoFileId;
			this.photoUri = photoUri;
		}

		/**
		 * Equality uses the call log fields and normalizedName but no contact fields. hashCode
		 * uses only those call log fields, so equal objects still hash alike.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
			        return true;
			}
			if (o instanceof CallLogMatch) {
			    CallLogMatch other = (CallLogMatch) o;
			    return Objects.equal(Long.valueOf(this.callLogId), Long.valueOf(other.callLogId)) 
		    		&& Objects.equal(this.phoneNumber, other.phoneNumber)
		    		&& Objects.equal(Integer.valueOf(this.presentation), Integer.valueOf(other.presentation))
		    		&& Objects.equal(this.date, other.date)
		    		&& Objects.equal(Integer.valueOf(this.callType), Integer.valueOf(other.callType))
		    		&& Objects.equal(this.geocodedLocation, other.geocodedLocation)
		    		&& Objects.equal(this.subscriptionComponentName, other.subscriptionComponentName)
		    		&& Objects.equal(this.subscriptionId, other.subscriptionId)
		    		&& Objects.equal(this.normalizedName, other.normalizedName);
			}
			return false;
		}

		@Override
		public int hashCode() {
		    return Objects.hashCode(callLogId, phoneNumber, presentation, date,
		            callType, geocodedLocation, subscriptionComponentName, subscriptionId);
		}
    }

    /**
     * Searches the call log copy for numbers containing the query, newest calls first. It keeps
     * one call per number, skips blocked calls, and stops at maxCount results. An empty query or
     * missing phone permission returns an empty list.
     */
    public ArrayList<CallLogMatch> getCallLogMatch(String query, T9Matcher matcher, int maxCount){
    	if(TextUtils.isEmpty(query) || !PermissionUtils.isGranted(Manifest.permission_group.PHONE)) {
    		return Lists.newArrayList();
    	}

    	final ArrayList<CallLogMatch> matchedCandidate = Lists.newArrayList();
    	SQLiteDatabase db = null;
    	try{
    		db = getReadableDatabase();
    	}catch(Exception e) {
    		Logger.error(TAG, "getCallLogMatch exception, return");
    		return Lists.newArrayList();
    	}
    	
    	// Single quotes are removed because the query is spliced into a quoted LIKE literal.
    	final String match = query.replaceAll("'", "");
    	final String matchNumber = '%' + match + '%';

    	// The LEFT JOIN keeps calls from numbers that have no smart dial contact. A number stored
    	// for several contacts yields several joined rows, and only the first survives the
    	// duplicate check.
    	final StringBuilder fromSql = new StringBuilder("smartdial_calllog_table")
    			.append(" LEFT JOIN ")
    			.append("smartdial_table ON ")
    			.append("number = phone_number")
    			.append(" ");
    	
		final StringBuilder nameSelection = new StringBuilder()
		    .append(WHERE_SQL + "number" +
			        LIKE_SQL + matchNumber + "'");
		
		final StringBuilder selection = nameSelection;
		final StringBuilder orderBySql = new StringBuilder(ORDER_BY_SQL +
					"date DESC");
			
		String queryString = "SELECT * FROM " + fromSql + selection + orderBySql;
        Cursor cursor = db.rawQuery(queryString, null);
        
        if (cursor == null) {
        	return matchedCandidate;
        }
        
        int topMatches = 0;
        // Tracks numbers already returned. Because rows come newest first, the entry kept for each
        // number is its most recent non-blocked call.
        HashSet<String> duplicatedNumberSet = new HashSet<String>();
        try {
        	cursor.moveToPosition(-1);
            while (cursor.moveToNext() && (topMatches < maxCount)) {
            	// Column 5 is the call log's type. Positions are used because both joined tables
            	// have a column named type.
            	String number = cursor.getString(2);
            	int callType = cursor.getInt(5);
            	if (!duplicatedNumberSet.contains(number) &&
                    		callType != Calls.BLOCKED_TYPE &&
            				matcher.matchTarget(match, number)) {
            		duplicatedNumberSet.add(number);

            		matchedCandidate.add(new CallLogMatch(
            				cursor.getLong(1),
            					number,
                				cursor.getInt(3),
                				cursor.getString(4),
                				callType,
                				cursor.getString(6),
                				cursor.getString(7),
                				cursor.getString(8),
                				matcher.getSpecialResult(),
                				cursor.getLong(cursor.getColumnIndex("contact_id")),
                				cursor.getString(cursor.getColumnIndex("display_name")),
                				cursor.getString(cursor.getColumnIndex("lookup_key")),
                				cursor.getString(cursor.getColumnIndex("photo_uri")),
                				cursor.getInt(cursor.getColumnIndex("photo_file_id"))));
            		topMatches += 1;
                }
            }
        } finally {
            cursor.close();
        }
        
        return matchedCandidate;
    }
    
    /**
     * Full contact search. It picks candidate ids with the one-character or multi-character quick
     * match, reloads those rows in the shared ranking order, then concatenates them by matcher
     * level in getLevels order. An empty query, missing contacts permission, no candidates, or a
     * database that cannot be opened gives an empty list.
     */
    public ArrayList<ContactDetails> getLooseMatches(String query, T9Matcher matcher) {
        if (TextUtils.isEmpty(query) || !PermissionUtils.isGranted(Manifest.permission_group.CONTACTS)) {
            return Lists.newArrayList();
        }
        
        SQLiteDatabase db = null;
        try{
        	db = getReadableDatabase();
        }catch(Exception e) {
        	Logger.error(TAG, "getLooseMatches exception, return");
        	return Lists.newArrayList();
        }

        final String selectivity;
        final String curTime = Long.toString(System.currentTimeMillis());
        LinkedHashMap<Long, MatchCandidate> queryMatchCandidate = null;

        if (query.length() == 1) {
        	queryMatchCandidate = getQuickMatchedResultOfOneChar(db, query, curTime, matcher, MAX_ENTRIES);
        } else {
            queryMatchCandidate = getQuickMatchedResult(db, query, curTime, matcher, MAX_ENTRIES);
        }
        
        if (queryMatchCandidate != null && queryMatchCandidate.size() > 0) {
        	// Turns the key set's text form into an SQL list. Example: keys 3, 7 and 12 print as
        	// [3, 7, 12] and become (3, 7, 12).
        	selectivity = queryMatchCandidate.keySet().toString().replace("[", "(").replace("]", ")");
        } else {
        	selectivity = null;
        }
        
        if (TextUtils.isEmpty(selectivity)) {
        	return Lists.newArrayList();
        }
        
    	final String queryString = "SELECT data_id, display_name, "
			+ "photo_id, phone_number, contact_id, lookup_key, carrier_presence, "
			+ "type, label, indicate_phone_sim, is_sdn, id, photo_uri, photo_file_id"
			+ FROM_SQL + "smartdial_table" +
            WHERE_SQL + "id IN " +  selectivity +
            ORDER_BY_SQL
            + "smartdial_table.starred DESC, smartdial_table.sort_key, smartdial_table.is_super_primary DESC, "
            + "(CASE WHEN ( ?1 - smartdial_table.last_time_used) < 259200000 THEN 0 "
            + " WHEN ( ?1 - smartdial_table.last_time_used) < 2592000000 THEN 1 "
            + " ELSE 2 END), "
            + "smartdial_table.times_used DESC, smartdial_table.in_visible_group DESC, smartdial_table.display_name, "
            + "smartdial_table.contact_id, smartdial_table.is_primary DESC, smartdial_table.data_id ASC";

        // ?1 in the ORDER BY takes the same curTime used by the candidate queries, so the recency
        // buckets agree.
        final Cursor cursor = db.rawQuery(queryString, new String[] { curTime });

        if (cursor == null) {
            return Lists.newArrayList();
        }

        final int[] matchPriorities = matcher.getLevels();
        final Map<Integer, ArrayList<ContactDetails>> matchResults = new HashMap<Integer,
        		ArrayList<ContactDetails>>(matchPriorities.length);
        for (int matchPriority : matchPriorities) {
        	final ArrayList<ContactDetails> matchedContacts = new ArrayList<ContactDetails>();
        	matchResults.put(matchPriority, matchedContacts);
        }

        try {
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(11);
                // Column 11 is id, the smartdial_table key used in the candidate map. The
                // candidate supplies the level and the matched name and number.
                final MatchCandidate matchCandidate = queryMatchCandidate.get(id);

                if (matchCandidate != null) {
                    // Within a level, rows keep this query's ranking order, not the candidate
                    // map's order.
                    final ArrayList<ContactDetails> otherContacts = matchResults.get(
                            matchCandidate.matchType);
                    otherContacts.add(new ContactDetails(
                            cursor.getLong(4),
                            cursor.getLong(0),
                            cursor.getString(1),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getLong(2),
                            cursor.getInt(6),
                            cursor.getInt(7),
                            cursor.getString(8),
                            cursor.getInt(9),
                            cursor.getInt(10),
                            matchCandidate.matchedName,
                            matchCandidate.matchedNumber,
                            cursor.getString(12),
                            cursor.getInt(13)));
                }
            }
        } finally {
            cursor.close();
        }
        // store all of our matching contacts into a single array using a predefined
        // priority order from highest to lowest
        final ArrayList<ContactDetails> result = Lists.newArrayList();
        if (matchResults.size() > 0) {
         	for (int matchPrority : matchPriorities) {
        		final ArrayList<ContactDetails> matchedContacts = matchResults.get(matchPrority);
            	result.addAll(matchedContacts);
            }
        }
        return result;
    }
    
    /**
     * Looks up one smart dial row by exact phone_number. The limit "0,1" means offset 0 and one
     * row, and with no ORDER BY, any one of several contacts sharing the number may be returned.
     * Returns null when nothing matches or the query fails.
     */
    public ContactDetails getContactNumber(String phoneNumber){
        final String[] projection = new String[] {
            "data_id",
            "display_name",
            "photo_id",
            "phone_number",
            "contact_id",
            "lookup_key",
            "carrier_presence",
            "type",
            "label",
            "indicate_phone_sim",
            "is_sdn",
        	"id",
        	"photo_uri",
        	"photo_file_id",
        };

    	final String selection = "phone_number=?";
        final String[] selectionArgs = new String[]{phoneNumber};
        ContactDetails result = null;
        try{
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.query("smartdial_table", projection, selection, selectionArgs, null, null, null, "0,1");
            try{
                if(cursor != null && cursor.getCount() > 0) {
                	cursor.moveToFirst();
                    result = new ContactDetails(
                            cursor.getLong(4),
                            cursor.getLong(0),
                            cursor.getString(1),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getLong(2),
                            cursor.getInt(6),
                            cursor.getInt(7),
                            cursor.getString(8),
                            cursor.getInt(9),
                            cursor.getInt(10),
                            null,null,
                            cursor.getString(12),
                            cursor.getInt(13));
                }
            }finally{
                if (cursor != null) {
                    cursor.close();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Adds carrier_presence to an existing smartdial_table, giving the existing rows 0.
     */
    public void upgradeToVersion8(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE smartdial_table ADD "
                + "carrier_presence INTEGER NOT NULL DEFAULT 0");
    }

	/**
	 * Returns the static monitor that every update task synchronizes on.
	 */
	public static Object getSyncLock() {
        return mLock;
	}

	/**
	 * Returns the update flag. One instance is shared by all helpers, since the field is static.
	 */
	public static AtomicBoolean getUpdateFlag() {
		return sInUpdate;
	}
}
