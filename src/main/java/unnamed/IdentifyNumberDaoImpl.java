/*
 * Stores, replaces, removes and looks up IdentifyNumber records in the SQLite table
 * identify_number_table through Room. The constructor builds three statement adapters over one
 * RoomDatabase: an insert-or-replace of all 25 columns, a delete matched on fm_num, and an
 * update-or-replace that rewrites all 25 columns of the row whose fm_num equals the entity's own.
 * insert, update and delete each run one adapter call inside a database transaction, while
 * findByFmNum runs a SELECT without opening one and maps at most one cursor row back through the
 * 25-argument IdentifyNumber constructor. The column order in the SQL, the bind positions and the
 * constructor arguments must stay in step, since a shifted position writes or reads a value into
 * the wrong column.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Holds the database and three prepared adapters for its whole life, so a single instance serves
 * every call made through the IdentifyNumberDao interface.
 */
public final class IdentifyNumberDaoImpl implements IdentifyNumberDao {
    /**
     * Shared by all three adapters and by findByFmNum; each write method uses its begin,
     * mark-successful and end transaction calls.
     */
    public final RoomDatabase database;
    /**
     * Writes every column of an entity, replacing a clashing row instead of failing.
     */
    public final EntityInsertionAdapter<IdentifyNumber> insertAdapter;
    /**
     * Only fm_num of the passed entity matters to this adapter; every other field is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<IdentifyNumber> deleteAdapter;
    /**
     * Binds 26 values: the 25 new column values, then fm_num again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<IdentifyNumber> updateAdapter;

    /**
     * All three adapters are bound to the same __db, so writes through any of them share one
     * connection and transaction state.
     */
    public IdentifyNumberDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<IdentifyNumber>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes any existing row that would break a unique or
                // primary key constraint and then inserts, so inserting twice with the same key
                // leaves one row holding the second call's values.
                return "INSERT OR REPLACE INTO `identify_number_table` (`num`,`fm_num`,`name`,`logo`,`marker`,`description`,`auth_type`,`tag_num`,`update_version`,`expire_duration`,`update_time`,`self_marker`,`self_marker_name`,`self_oper_type`,`self_update_time`,`correct_new_name`,`correct_original_name`,`correct_remark`,`correct_contact`,`correct_update_Time`,`offline_name`,`offline_marker`,`offline_update_version`,`offline_update_time`,`offline_name_multi_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentifyNumber value) {
                if (value.getNum() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNum());
                }
                if (value.getFmNum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFmNum());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLogo());
                }
                if (value.getMarker() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMarker());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                // Numeric fields are bound with bindLong and no null check, so these columns
                // always receive a number; int values are widened to long.
                stmt.bindLong(7, value.getAuthType());
                stmt.bindLong(8, value.getTagNum());
                if (value.getUpdateVersion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdateVersion());
                }
                // expire_duration and update_time are read back with getLong, so they keep their
                // full long range.
                stmt.bindLong(10, value.getExpireDuration());
                stmt.bindLong(11, value.getUpdateTime());
                if (value.getSelfMarker() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSelfMarker());
                }
                if (value.getSelfMarkerName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSelfMarkerName());
                }
                // self_oper_type is bound as a number here and read back with getInt in
                // findByFmNum.
                stmt.bindLong(14, value.getSelfOperType());
                stmt.bindLong(15, value.getSelfUpdateTime());
                if (value.getCorrectNewName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCorrectNewName());
                }
                if (value.getCorrectOriginalName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCorrectOriginalName());
                }
                if (value.getCorrectRemark() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCorrectRemark());
                }
                if (value.getCorrectContact() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCorrectContact());
                }
                // The column name correct_update_Time keeps its capital T; SQLite matches column
                // names without regard to case, but the same spelling is used in every query in
                // this class.
                stmt.bindLong(20, value.getCorrectUpdateTime());
                if (value.getOfflineName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOfflineName());
                }
                if (value.getOfflineMarker() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOfflineMarker());
                }
                if (value.getOfflineUpdateVersion() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getOfflineUpdateVersion());
                }
                stmt.bindLong(24, value.getOfflineUpdateTime());
                if (value.getOfflineNameMultiLanguage() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOfflineNameMultiLanguage());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<IdentifyNumber>(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when its fm_num equals the entity's; if getFmNum returns
                // null the comparison with NULL is never true and nothing is deleted.
                return "DELETE FROM `identify_number_table` WHERE `fm_num` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentifyNumber value) {
                if (value.getFmNum() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFmNum());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<IdentifyNumber>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values would clash with another row on a unique
                // constraint, SQLite deletes that other row instead of failing the update.
                return "UPDATE OR REPLACE `identify_number_table` SET `num` = ?,`fm_num` = ?,`name` = ?,`logo` = ?,`marker` = ?,`description` = ?,`auth_type` = ?,`tag_num` = ?,`update_version` = ?,`expire_duration` = ?,`update_time` = ?,`self_marker` = ?,`self_marker_name` = ?,`self_oper_type` = ?,`self_update_time` = ?,`correct_new_name` = ?,`correct_original_name` = ?,`correct_remark` = ?,`correct_contact` = ?,`correct_update_Time` = ?,`offline_name` = ?,`offline_marker` = ?,`offline_update_version` = ?,`offline_update_time` = ?,`offline_name_multi_language` = ? WHERE `fm_num` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentifyNumber value) {
                if (value.getNum() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNum());
                }
                if (value.getFmNum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFmNum());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLogo());
                }
                if (value.getMarker() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMarker());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                stmt.bindLong(7, value.getAuthType());
                stmt.bindLong(8, value.getTagNum());
                if (value.getUpdateVersion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUpdateVersion());
                }
                stmt.bindLong(10, value.getExpireDuration());
                stmt.bindLong(11, value.getUpdateTime());
                if (value.getSelfMarker() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSelfMarker());
                }
                if (value.getSelfMarkerName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSelfMarkerName());
                }
                stmt.bindLong(14, value.getSelfOperType());
                stmt.bindLong(15, value.getSelfUpdateTime());
                if (value.getCorrectNewName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCorrectNewName());
                }
                if (value.getCorrectOriginalName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCorrectOriginalName());
                }
                if (value.getCorrectRemark() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCorrectRemark());
                }
                if (value.getCorrectContact() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getCorrectContact());
                }
                stmt.bindLong(20, value.getCorrectUpdateTime());
                if (value.getOfflineName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getOfflineName());
                }
                if (value.getOfflineMarker() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOfflineMarker());
                }
                if (value.getOfflineUpdateVersion() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getOfflineUpdateVersion());
                }
                stmt.bindLong(24, value.getOfflineUpdateTime());
                if (value.getOfflineNameMultiLanguage() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getOfflineNameMultiLanguage());
                }
                // The WHERE value comes from the same getFmNum as position 2, so the row is found
                // by the entity's current fm_num. Example: an object read with fm_num "A" whose
                // fmNum is then set to "B" updates the row holding "B", not the one holding "A";
                // with a null fm_num no row matches.
                if (value.getFmNum() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getFmNum());
                }
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a String, int or long and needs
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void update(IdentifyNumber value) {
        // Room fails fast here if the call is made while a suspending transaction is open, where
        // this blocking write could run on a different thread from that transaction.
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the single statement commit or roll back as one unit and joins an
        // outer transaction if one is already open on this thread.
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is discarded; updating an fm_num
            // that has no row changes zero rows and raises no error.
            this.updateAdapter.handle(value);
            // Reached only if handle returned normally; if it throws, this is skipped and
            // endTransaction rolls the change back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on every path so the transaction opened above is always closed, committing or
            // rolling back according to the previous call.
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(IdentifyNumber value) {
        // Same transaction pattern as update: check the thread state, begin, run, mark success,
        // always end.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Deleting an entity whose fm_num matches no row affects zero rows and is not
            // reported.
            this.deleteAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(IdentifyNumber value) {
        // Same transaction pattern as update and delete.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert executes the INSERT OR REPLACE statement; a key clash replaces the stored row
            // instead of throwing.
            this.insertAdapter.insert(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public IdentifyNumber findByFmNum(String keyword) {
        IdentifyNumber _result;
        // The second argument, 1, is the number of bind parameters; acquire takes the query object
        // from Room's shared pool, which is why it is released in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from identify_number_table WHERE fm_num == ?", 1);
        // A null keyword is bound as NULL, and since fm_num == NULL is never true in SQLite, the
        // lookup then finds no row and the method returns null.
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        // This check runs before the read because the query is blocking and must not run inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The cancellation signal passed is null, so the query cannot be cancelled once started.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each column index is resolved by name once, before any row is read, so the column
            // order returned by SELECT * does not matter; a missing column makes
            // getColumnIndexOrThrow throw and skips straight to the finally block.
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfFmNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fm_num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfAuthType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_type");
            int _cursorIndexOfTagNum = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_num");
            int _cursorIndexOfUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "update_version");
            int _cursorIndexOfExpireDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_duration");
            int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            int _cursorIndexOfSelfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "self_marker");
            int _cursorIndexOfSelfMarkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "self_marker_name");
            int _cursorIndexOfSelfOperType = CursorUtil.getColumnIndexOrThrow(_cursor, "self_oper_type");
            int _cursorIndexOfSelfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "self_update_time");
            int _cursorIndexOfCorrectNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_new_name");
            int _cursorIndexOfCorrectOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_original_name");
            int _cursorIndexOfCorrectRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_remark");
            int _cursorIndexOfCorrectContact = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_contact");
            // The name must match the column spelling used in the table, the same as in the insert
            // and update SQL.
            int _cursorIndexOfCorrectUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_update_Time");
            int _cursorIndexOfOfflineName = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_name");
            int _cursorIndexOfOfflineMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_marker");
            int _cursorIndexOfOfflineUpdateVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_update_version");
            int _cursorIndexOfOfflineUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_update_time");
            int _cursorIndexOfOfflineNameMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_name_multi_language");
            // moveToFirst is false for an empty result, which leads to a null return; if several
            // rows share the keyword, only the first one the cursor returns is mapped.
            if (_cursor.moveToFirst()) {
                // String columns are checked with isNull so that SQL NULL becomes Java null rather
                // than being passed to getString.
                String _tmpNum = _cursor.isNull(_cursorIndexOfNum) ? null : _cursor.getString(_cursorIndexOfNum);
                String _tmpFmNum = _cursor.isNull(_cursorIndexOfFmNum) ? null : _cursor.getString(_cursorIndexOfFmNum);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpLogo = _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo);
                String _tmpMarker = _cursor.isNull(_cursorIndexOfMarker) ? null : _cursor.getString(_cursorIndexOfMarker);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                // Numeric columns are read with getInt or getLong and no null check, matching the
                // insert and update adapters, which always bind a number for them.
                int _tmpAuthType = _cursor.getInt(_cursorIndexOfAuthType);
                int _tmpTagNum = _cursor.getInt(_cursorIndexOfTagNum);
                String _tmpUpdateVersion = _cursor.isNull(_cursorIndexOfUpdateVersion) ? null : _cursor.getString(_cursorIndexOfUpdateVersion);
                // Durations and times are read as long, matching the bindLong calls on the write
                // side.
                long _tmpExpireDuration = _cursor.getLong(_cursorIndexOfExpireDuration);
                long _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                String _tmpSelfMarker = _cursor.isNull(_cursorIndexOfSelfMarker) ? null : _cursor.getString(_cursorIndexOfSelfMarker);
                String _tmpSelfMarkerName = _cursor.isNull(_cursorIndexOfSelfMarkerName) ? null : _cursor.getString(_cursorIndexOfSelfMarkerName);
                int _tmpSelfOperType = _cursor.getInt(_cursorIndexOfSelfOperType);
                long _tmpSelfUpdateTime = _cursor.getLong(_cursorIndexOfSelfUpdateTime);
                String _tmpCorrectNewName = _cursor.isNull(_cursorIndexOfCorrectNewName) ? null : _cursor.getString(_cursorIndexOfCorrectNewName);
                String _tmpCorrectOriginalName = _cursor.isNull(_cursorIndexOfCorrectOriginalName) ? null : _cursor.getString(_cursorIndexOfCorrectOriginalName);
                String _tmpCorrectRemark = _cursor.isNull(_cursorIndexOfCorrectRemark) ? null : _cursor.getString(_cursorIndexOfCorrectRemark);
                String _tmpCorrectContact = _cursor.isNull(_cursorIndexOfCorrectContact) ? null : _cursor.getString(_cursorIndexOfCorrectContact);
                long _tmpCorrectUpdateTime = _cursor.getLong(_cursorIndexOfCorrectUpdateTime);
                String _tmpOfflineName = _cursor.isNull(_cursorIndexOfOfflineName) ? null : _cursor.getString(_cursorIndexOfOfflineName);
                String _tmpOfflineMarker = _cursor.isNull(_cursorIndexOfOfflineMarker) ? null : _cursor.getString(_cursorIndexOfOfflineMarker);
                String _tmpOfflineUpdateVersion = _cursor.isNull(_cursorIndexOfOfflineUpdateVersion) ? null : _cursor.getString(_cursorIndexOfOfflineUpdateVersion);
                long _tmpOfflineUpdateTime = _cursor.getLong(_cursorIndexOfOfflineUpdateTime);
                String _tmpOfflineNameMultiLanguage = _cursor.isNull(_cursorIndexOfOfflineNameMultiLanguage) ? null : _cursor.getString(_cursorIndexOfOfflineNameMultiLanguage);
                // Arguments are passed in the same order as the table columns, so the entity
                // constructor must take its parameters in that order.
                _result = new IdentifyNumber(_tmpNum, _tmpFmNum, _tmpName, _tmpLogo, _tmpMarker, _tmpDescription, _tmpAuthType, _tmpTagNum, _tmpUpdateVersion, _tmpExpireDuration, _tmpUpdateTime, _tmpSelfMarker, _tmpSelfMarkerName, _tmpSelfOperType, _tmpSelfUpdateTime, _tmpCorrectNewName, _tmpCorrectOriginalName, _tmpCorrectRemark, _tmpCorrectContact, _tmpCorrectUpdateTime, _tmpOfflineName, _tmpOfflineMarker, _tmpOfflineUpdateVersion, _tmpOfflineUpdateTime, _tmpOfflineNameMultiLanguage);
            } else {
                // No matching row gives null rather than an exception, so callers must handle a
                // null result.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor first and then releasing the statement happens even when a column
            // lookup throws, so neither the cursor nor the pooled query is left open.
            _cursor.close();
            // After release the query object goes back to Room's pool and _statement must not be
            // used again.
            _statement.release();
        }
    }
}
