/*
 * Implements the app's Room database at schema version 3 over three tables: request tasks,
 * identified numbers, and file info rows keyed by URL. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema, and Room runs the two auto
 * migrations from getAutoMigrations when it opens an older file. createInvalidationTracker lists
 * the same three tables so observers hear of writes. On first use, each DAO getter builds one
 * implementation bound to this database and returns that same instance afterwards.
 */
package com.torbedex.identifynum.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AutoMigrationFrom1To2;
import unnamed.AutoMigrationFrom2To3;
import unnamed.IdentifyNumDao;
import unnamed.IdentifyNumberDaoImpl;
import unnamed.IdentifyNumberDao;
import unnamed.MarisaFileInfoDao;
import unnamed.MarisaFileInfoDaoImpl;
import unnamed.RequestTaskDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unsynchronized null check in getNumDao sees a fully built DAO once
   * another thread has set it; it stays null until the first call.
   */
  public volatile IdentifyNumDao requestTaskDao;

  /**
   * Set lazily by getFileInfoDao and volatile for the same reason as requestTaskDao.
   */
  public volatile IdentifyNumberDao identifyNumberDao;

  /**
   * Set lazily by getParamsDao under the same rules.
   */
  public volatile MarisaFileInfoDao marisaFileInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version, 3, is the schema version, and Room compares it with the file's
    // stored version to decide whether to create, migrate or simply open. The two hash strings
    // passed at the end are the identity hash that createAllTables also writes and a legacy hash;
    // Room checks the stored hash against them before it trusts the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans type, num and fm_num, so only one row can exist per combination,
        // and a second insert with the same three values collides with the first.
        // query_params_scene is the only column in this table with a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `request_task_table` (`type` INTEGER NOT NULL, `key` TEXT NOT NULL, `num` TEXT NOT NULL, `fm_num` TEXT NOT NULL, `query_params_scene` INTEGER NOT NULL DEFAULT 0, `query_params_io_type` INTEGER NOT NULL, `query_params_duration` INTEGER NOT NULL, `query_params_start_time` INTEGER NOT NULL, `query_params_version` TEXT NOT NULL, `mark_params_marker` TEXT NOT NULL, `mark_params_marker_name` TEXT NOT NULL, `mark_params_oper_type` INTEGER NOT NULL, `correct_mark_params_new_name` TEXT NOT NULL, `correct_mark_params_original_name` TEXT NOT NULL, `correct_mark_params_remark` TEXT NOT NULL, `correct_mark_params_contact` TEXT NOT NULL, `report_num_params_report_type` INTEGER NOT NULL, `report_num_params_report_name` TEXT NOT NULL, `report_num_params_detail` TEXT NOT NULL, `report_num_params_contact` TEXT NOT NULL, PRIMARY KEY(`type`, `num`, `fm_num`))");
        // Keyed by fm_num alone, so rows with equal num but different fm_num can coexist.
        // offline_name_multi_language defaults to an empty string, and onValidateSchema expects
        // that same default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `identify_number_table` (`num` TEXT NOT NULL, `fm_num` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `marker` TEXT NOT NULL, `description` TEXT NOT NULL, `auth_type` INTEGER NOT NULL, `tag_num` INTEGER NOT NULL, `update_version` TEXT NOT NULL, `expire_duration` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `self_marker` TEXT NOT NULL, `self_marker_name` TEXT NOT NULL, `self_oper_type` INTEGER NOT NULL, `self_update_time` INTEGER NOT NULL, `correct_new_name` TEXT NOT NULL, `correct_original_name` TEXT NOT NULL, `correct_remark` TEXT NOT NULL, `correct_contact` TEXT NOT NULL, `correct_update_Time` INTEGER NOT NULL, `offline_name` TEXT NOT NULL, `offline_marker` TEXT NOT NULL, `offline_update_version` TEXT NOT NULL, `offline_update_time` INTEGER NOT NULL, `offline_name_multi_language` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`fm_num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `marisa_file_info_table` (`url` TEXT NOT NULL, `file_md5` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // Room's bookkeeping table; the row written next must carry the same hash that is passed
        // to RoomOpenHelper below, or the next open rejects the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e3f82725f85f485714da6566a5a610a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place; Room calls
        // this when it rebuilds the schema destructively, then runs createAllTables again.
        _db.execSQL("DROP TABLE IF EXISTS `request_task_table`");
        _db.execSQL("DROP TABLE IF EXISTS `identify_number_table`");
        _db.execSQL("DROP TABLE IF EXISTS `marisa_file_info_table`");
        // mCallbacks is null when no callbacks were registered; otherwise each callback hears of
        // the destructive migration in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file and after createAllTables, so callbacks can seed the
        // new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries or observes during onOpen finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before migrations run; none of the tables created
        // here is an FTS table, and the shadow table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read finds
        // in the file, returning at the first mismatch with both layouts in the message. The
        // Column arguments are name, type, not-null, primary key position and default, and a
        // position of 0 means the column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsRequestTaskTable = new HashMap<String, TableInfo.Column>(20);
        // Key positions follow the PRIMARY KEY order in createAllTables: type is 1, num is 2 and
        // fm_num is 3. Changing that order in the CREATE statement without changing these numbers
        // makes validation fail on open.
        _columnsRequestTaskTable.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("num", new TableInfo.Column("num", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("fm_num", new TableInfo.Column("fm_num", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" has to match DEFAULT 0 in the CREATE statement, because the compared
        // default is the column's SQL default text.
        _columnsRequestTaskTable.put("query_params_scene", new TableInfo.Column("query_params_scene", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("query_params_io_type", new TableInfo.Column("query_params_io_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("query_params_duration", new TableInfo.Column("query_params_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("query_params_start_time", new TableInfo.Column("query_params_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("query_params_version", new TableInfo.Column("query_params_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("mark_params_marker", new TableInfo.Column("mark_params_marker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("mark_params_marker_name", new TableInfo.Column("mark_params_marker_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("mark_params_oper_type", new TableInfo.Column("mark_params_oper_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("correct_mark_params_new_name", new TableInfo.Column("correct_mark_params_new_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("correct_mark_params_original_name", new TableInfo.Column("correct_mark_params_original_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("correct_mark_params_remark", new TableInfo.Column("correct_mark_params_remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("correct_mark_params_contact", new TableInfo.Column("correct_mark_params_contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("report_num_params_report_type", new TableInfo.Column("report_num_params_report_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("report_num_params_report_name", new TableInfo.Column("report_num_params_report_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("report_num_params_detail", new TableInfo.Column("report_num_params_detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRequestTaskTable.put("report_num_params_contact", new TableInfo.Column("report_num_params_contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTaskTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTaskTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTaskTable = new TableInfo("request_task_table", _columnsRequestTaskTable, _foreignKeysRequestTaskTable, _indicesRequestTaskTable);
        final TableInfo _existingRequestTaskTable = TableInfo.read(_db, "request_task_table");
        // A mismatch returns a failed result instead of throwing here; RoomOpenHelper turns that
        // result into an error while opening or migrating.
        if (!_infoRequestTaskTable.equals(_existingRequestTaskTable)) {
          return new RoomOpenHelper.ValidationResult(false, "request_task_table(com.torbedex.identifynum.db.RequestTask).\n"
                  + " Expected:\n" + _infoRequestTaskTable + "\n"
                  + " Found:\n" + _existingRequestTaskTable);
        }
        final HashMap<String, TableInfo.Column> _columnsIdentifyNumberTable = new HashMap<String, TableInfo.Column>(25);
        _columnsIdentifyNumberTable.put("num", new TableInfo.Column("num", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fm_num is the only key column, at position 1, matching PRIMARY KEY(`fm_num`).
        _columnsIdentifyNumberTable.put("fm_num", new TableInfo.Column("fm_num", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("marker", new TableInfo.Column("marker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("auth_type", new TableInfo.Column("auth_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("tag_num", new TableInfo.Column("tag_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("update_version", new TableInfo.Column("update_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("expire_duration", new TableInfo.Column("expire_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("self_marker", new TableInfo.Column("self_marker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("self_marker_name", new TableInfo.Column("self_marker_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("self_oper_type", new TableInfo.Column("self_oper_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("self_update_time", new TableInfo.Column("self_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("correct_new_name", new TableInfo.Column("correct_new_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("correct_original_name", new TableInfo.Column("correct_original_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("correct_remark", new TableInfo.Column("correct_remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("correct_contact", new TableInfo.Column("correct_contact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("correct_update_Time", new TableInfo.Column("correct_update_Time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("offline_name", new TableInfo.Column("offline_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("offline_marker", new TableInfo.Column("offline_marker", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("offline_update_version", new TableInfo.Column("offline_update_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIdentifyNumberTable.put("offline_update_time", new TableInfo.Column("offline_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL literal for an empty string, quotes included, and mirrors DEFAULT
        // '' in createAllTables.
        _columnsIdentifyNumberTable.put("offline_name_multi_language", new TableInfo.Column("offline_name_multi_language", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIdentifyNumberTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIdentifyNumberTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIdentifyNumberTable = new TableInfo("identify_number_table", _columnsIdentifyNumberTable, _foreignKeysIdentifyNumberTable, _indicesIdentifyNumberTable);
        final TableInfo _existingIdentifyNumberTable = TableInfo.read(_db, "identify_number_table");
        if (!_infoIdentifyNumberTable.equals(_existingIdentifyNumberTable)) {
          return new RoomOpenHelper.ValidationResult(false, "identify_number_table(com.torbedex.identifynum.db.IdentifyNumber).\n"
                  + " Expected:\n" + _infoIdentifyNumberTable + "\n"
                  + " Found:\n" + _existingIdentifyNumberTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMarisaFileInfoTable = new HashMap<String, TableInfo.Column>(3);
        // url alone is the primary key, so each URL has at most one file info row.
        _columnsMarisaFileInfoTable.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarisaFileInfoTable.put("file_md5", new TableInfo.Column("file_md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarisaFileInfoTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarisaFileInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarisaFileInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarisaFileInfoTable = new TableInfo("marisa_file_info_table", _columnsMarisaFileInfoTable, _foreignKeysMarisaFileInfoTable, _indicesMarisaFileInfoTable);
        final TableInfo _existingMarisaFileInfoTable = TableInfo.read(_db, "marisa_file_info_table");
        if (!_infoMarisaFileInfoTable.equals(_existingMarisaFileInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "marisa_file_info_table(com.torbedex.identifynum.db.MarisaFileInfo).\n"
                  + " Expected:\n" + _infoMarisaFileInfoTable + "\n"
                  + " Found:\n" + _existingMarisaFileInfoTable);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7e3f82725f85f485714da6566a5a610a", "8945f805940f7ca4ca565cfa9f8d0bf1");
    // configuration.name names the database file; under the standard SupportSQLiteOpenHelper
    // rules, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation can be
    // changed without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each table named here is watched for writes; a new entity table must also be listed here, or
    // its observers never fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "request_task_table","identify_number_table","marisa_file_info_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless Room was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, on failure,
      // none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `request_task_table`");
      _db.execSQL("DELETE FROM `identify_number_table`");
      _db.execSQL("DELETE FROM `marisa_file_info_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back to the main
      // file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converters its implementation needs: IdentifyNumDao to
    // RequestTaskDaoImpl's and IdentifyNumberDao to IdentifyNumberDaoImpl's.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IdentifyNumDao.class, RequestTaskDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(IdentifyNumberDao.class, IdentifyNumberDaoImpl.getRequiredConverters());
    // MarisaFileInfoDao likewise maps to its implementation's list; Room checks these converter
    // lists against the converters supplied when it builds the database.
    _typeConvertersMap.put(MarisaFileInfoDao.class, MarisaFileInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migration here needs a spec class, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room chains these two to bring a version 1 or 2 file up to version 3. The spec map goes
    // unused because neither migration takes a spec in its constructor.
    return Arrays.asList(new Migration[]{new AutoMigrationFrom1To2(),
        new AutoMigrationFrom2To3()});
  }

  @Override
  public IdentifyNumDao getNumDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the check
    // is repeated inside synchronized(this), so two racing threads still build only one
    // RequestTaskDaoImpl.
    if (requestTaskDao != null) {
      return requestTaskDao;
    } else {
      synchronized(this) {
        if(requestTaskDao == null) {
          requestTaskDao = new RequestTaskDaoImpl(this);
        }
        return requestTaskDao;
      }
    }
  }

  @Override
  public IdentifyNumberDao getFileInfoDao() {
    // Same lazy single-instance pattern. The IdentifyNumberDao field is filled with an
    // IdentifyNumberDaoImpl.
    if (identifyNumberDao != null) {
      return identifyNumberDao;
    } else {
      synchronized(this) {
        if(identifyNumberDao == null) {
          identifyNumberDao = new IdentifyNumberDaoImpl(this);
        }
        return identifyNumberDao;
      }
    }
  }

  @Override
  public MarisaFileInfoDao getParamsDao() {
    // Same pattern for MarisaFileInfoDaoImpl, which is kept in marisaFileInfoDao and returned by
    // getParamsDao.
    if (marisaFileInfoDao != null) {
      return marisaFileInfoDao;
    } else {
      synchronized(this) {
        if(marisaFileInfoDao == null) {
          marisaFileInfoDao = new MarisaFileInfoDaoImpl(this);
        }
        return marisaFileInfoDao;
      }
    }
  }
}
