/*
 * Room data-access implementation for request_task_table, storing IdentifyNumEntity rows that
 * carry a type, key, number and fm_num plus flattened query, mark, correct-mark and report
 * parameter groups. The constructor builds a 20-column insert-or-replace adapter and a delete
 * adapter keyed on type, num and fm_num. insertTask and deleteTask run these adapters inside a
 * transaction, and getAllTasks maps every row back through the 20-argument IdentifyNumEntity
 * constructor. The bind order, the column list and the constructor argument order follow one
 * sequence, so a column that is added or moved must change in all three places.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 识别任务类
 */
public final class RequestTaskDaoImpl implements IdentifyNumDao {
    /**
     * Shared database handle; both adapters are bound to it and every method does its work on it.
     */
    public final RoomDatabase __db;

    /**
     * Writes all 20 columns with INSERT OR REPLACE; only insertTask uses it.
     */
    public final EntityInsertionAdapter<IdentifyNumEntity> __insertionAdapterOfRequestTaskEntity;

    /**
     * Deletes by type, num and fm_num; only deleteTask uses it.
     */
    public final EntityDeletionOrUpdateAdapter<IdentifyNumEntity> __deletionAdapterOfRequestTaskEntity;

    public RequestTaskDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The placeholders are numbered 1 to 20 in the order the columns appear in this statement,
        // and bind below must follow that order exactly.
        this.__insertionAdapterOfRequestTaskEntity = new EntityInsertionAdapter<IdentifyNumEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a conflicting insert into an overwrite of the existing row, so
                // inserting the same task again replaces it instead of throwing.
                return "INSERT OR REPLACE INTO `request_task_table` (`type`,`key`,`num`,`fm_num`,`query_params_scene`,`query_params_io_type`,`query_params_duration`,`query_params_start_time`,`query_params_version`,`mark_params_marker`,`mark_params_marker_name`,`mark_params_oper_type`,`correct_mark_params_new_name`,`correct_mark_params_original_name`,`correct_mark_params_remark`,`correct_mark_params_contact`,`report_num_params_report_type`,`report_num_params_report_name`,`report_num_params_detail`,`report_num_params_contact`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentifyNumEntity value) {
                // type is a primitive and is always bound; every nullable String below goes
                // through bindNull, so a null field is stored as SQL NULL.
                stmt.bindLong(1, value.getType());
                if (value.getKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getKey());
                }
                if (value.getNum() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNum());
                }
                if (value.getFmNum() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFmNum());
                }
                // Indexes 5 to 8 take the four numeric query parameters; getAllTasks reads scene
                // and io type back as ints, and duration and start time as longs.
                stmt.bindLong(5, value.getQueryParamsScene());
                stmt.bindLong(6, value.getQueryParamsIoType());
                stmt.bindLong(7, value.getQueryParamsDuration());
                stmt.bindLong(8, value.getQueryParamsStartTime());
                // The version is the only String among the query parameters, at index 9, followed
                // by the marker strings at 10 and 11.
                if (value.getQueryParamsVersion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getQueryParamsVersion());
                }
                if (value.getMarkParamsMarker() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMarkParamsMarker());
                }
                if (value.getMarkParamsMarkerName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMarkParamsMarkerName());
                }
                // The mark operation type is the only numeric field between the string groups, at
                // index 12, before the four correct-mark strings at 13 to 16.
                stmt.bindLong(12, value.getMarkParamsOperType());
                if (value.getCorrectMarkParamsNewName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCorrectMarkParamsNewName());
                }
                if (value.getCorrectMarkParamsOriginalName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCorrectMarkParamsOriginalName());
                }
                if (value.getCorrectMarkParamsRemark() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCorrectMarkParamsRemark());
                }
                if (value.getCorrectMarkParamsContact() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCorrectMarkParamsContact());
                }
                // The report type at index 17 is numeric; the three report strings follow at 18 to
                // 20, the last placeholders in the statement.
                stmt.bindLong(17, value.getReportNumParamsReportType());
                if (value.getReportNumParamsReportName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReportNumParamsReportName());
                }
                if (value.getReportNumParamsDetail() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getReportNumParamsDetail());
                }
                if (value.getReportNumParamsContact() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getReportNumParamsContact());
                }
            }
        };
        // Deletion matches on type, num and fm_num only, so the other fields of the passed entity,
        // key included, do not affect which rows go.
        this.__deletionAdapterOfRequestTaskEntity = new EntityDeletionOrUpdateAdapter<IdentifyNumEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `request_task_table` WHERE `type` = ? AND `num` = ? AND `fm_num` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdentifyNumEntity value) {
                // Bind indexes here follow the WHERE clause, not the insert column list: type 1,
                // num 2, fm_num 3.
                stmt.bindLong(1, value.getType());
                // A null num or fm_num binds NULL, and a column = NULL comparison is never true in
                // SQL, so such an entity deletes nothing.
                if (value.getNum() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNum());
                }
                if (value.getFmNum() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFmNum());
                }
            }
        };
    }

    @Override
    public void insertTask(final IdentifyNumEntity entity) {
        // Room's guard that rejects this blocking call when it is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On an exception setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the insert back.
            __insertionAdapterOfRequestTaskEntity.insert(entity);
            // This marks the work committed; without this call endTransaction would discard it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTask(final IdentifyNumEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the count of deleted rows, which this method discards; no matching
            // row is not an error.
            __deletionAdapterOfRequestTaskEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<IdentifyNumEntity> getAllTasks() {
        // There is no ORDER BY, so rows come back in no guaranteed order.
        final String _sql = "SELECT * from request_task_table";
        // The query has no bind arguments; acquire takes a pooled statement object that release in
        // the finally block returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is looked up by name before any row is read, so a missing column
            // throws IllegalArgumentException before the list is built.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfFmNum = CursorUtil.getColumnIndexOrThrow(_cursor, "fm_num");
            final int _cursorIndexOfQueryParamsScene = CursorUtil.getColumnIndexOrThrow(_cursor, "query_params_scene");
            final int _cursorIndexOfQueryParamsIoType = CursorUtil.getColumnIndexOrThrow(_cursor, "query_params_io_type");
            final int _cursorIndexOfQueryParamsDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "query_params_duration");
            final int _cursorIndexOfQueryParamsStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "query_params_start_time");
            final int _cursorIndexOfQueryParamsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "query_params_version");
            final int _cursorIndexOfMarkParamsMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_params_marker");
            final int _cursorIndexOfMarkParamsMarkerName = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_params_marker_name");
            // These lookups follow the insert column order, but only the names matter here, not
            // positions.
            final int _cursorIndexOfMarkParamsOperType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_params_oper_type");
            final int _cursorIndexOfCorrectMarkParamsNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_mark_params_new_name");
            final int _cursorIndexOfCorrectMarkParamsOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_mark_params_original_name");
            final int _cursorIndexOfCorrectMarkParamsRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_mark_params_remark");
            final int _cursorIndexOfCorrectMarkParamsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "correct_mark_params_contact");
            final int _cursorIndexOfReportNumParamsReportType = CursorUtil.getColumnIndexOrThrow(_cursor, "report_num_params_report_type");
            final int _cursorIndexOfReportNumParamsReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "report_num_params_report_name");
            final int _cursorIndexOfReportNumParamsDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "report_num_params_detail");
            final int _cursorIndexOfReportNumParamsContact = CursorUtil.getColumnIndexOrThrow(_cursor, "report_num_params_contact");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<IdentifyNumEntity> _result = new ArrayList<IdentifyNumEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _tmpType;
                // Numeric columns are read with getInt or getLong without a null check, while
                // every String column is tested with isNull first, so SQL NULL comes back as a
                // Java null.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpNum;
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = _cursor.getString(_cursorIndexOfNum);
                }
                final String _tmpFmNum;
                if (_cursor.isNull(_cursorIndexOfFmNum)) {
                    _tmpFmNum = null;
                } else {
                    _tmpFmNum = _cursor.getString(_cursorIndexOfFmNum);
                }
                final int _tmpQueryParamsScene;
                _tmpQueryParamsScene = _cursor.getInt(_cursorIndexOfQueryParamsScene);
                final int _tmpQueryParamsIoType;
                _tmpQueryParamsIoType = _cursor.getInt(_cursorIndexOfQueryParamsIoType);
                // Duration and start time are read as longs; every other numeric column is read as
                // an int.
                final long _tmpQueryParamsDuration;
                _tmpQueryParamsDuration = _cursor.getLong(_cursorIndexOfQueryParamsDuration);
                final long _tmpQueryParamsStartTime;
                _tmpQueryParamsStartTime = _cursor.getLong(_cursorIndexOfQueryParamsStartTime);
                final String _tmpQueryParamsVersion;
                if (_cursor.isNull(_cursorIndexOfQueryParamsVersion)) {
                    _tmpQueryParamsVersion = null;
                } else {
                    _tmpQueryParamsVersion = _cursor.getString(_cursorIndexOfQueryParamsVersion);
                }
                final String _tmpMarkParamsMarker;
                if (_cursor.isNull(_cursorIndexOfMarkParamsMarker)) {
                    _tmpMarkParamsMarker = null;
                } else {
                    _tmpMarkParamsMarker = _cursor.getString(_cursorIndexOfMarkParamsMarker);
                }
                final String _tmpMarkParamsMarkerName;
                if (_cursor.isNull(_cursorIndexOfMarkParamsMarkerName)) {
                    _tmpMarkParamsMarkerName = null;
                } else {
                    _tmpMarkParamsMarkerName = _cursor.getString(_cursorIndexOfMarkParamsMarkerName);
                }
                final int _tmpMarkParamsOperType;
                _tmpMarkParamsOperType = _cursor.getInt(_cursorIndexOfMarkParamsOperType);
                final String _tmpCorrectMarkParamsNewName;
                if (_cursor.isNull(_cursorIndexOfCorrectMarkParamsNewName)) {
                    _tmpCorrectMarkParamsNewName = null;
                } else {
                    _tmpCorrectMarkParamsNewName = _cursor.getString(_cursorIndexOfCorrectMarkParamsNewName);
                }
                final String _tmpCorrectMarkParamsOriginalName;
                if (_cursor.isNull(_cursorIndexOfCorrectMarkParamsOriginalName)) {
                    _tmpCorrectMarkParamsOriginalName = null;
                } else {
                    _tmpCorrectMarkParamsOriginalName = _cursor.getString(_cursorIndexOfCorrectMarkParamsOriginalName);
                }
                final String _tmpCorrectMarkParamsRemark;
                if (_cursor.isNull(_cursorIndexOfCorrectMarkParamsRemark)) {
                    _tmpCorrectMarkParamsRemark = null;
                } else {
                    _tmpCorrectMarkParamsRemark = _cursor.getString(_cursorIndexOfCorrectMarkParamsRemark);
                }
                final String _tmpCorrectMarkParamsContact;
                if (_cursor.isNull(_cursorIndexOfCorrectMarkParamsContact)) {
                    _tmpCorrectMarkParamsContact = null;
                } else {
                    _tmpCorrectMarkParamsContact = _cursor.getString(_cursorIndexOfCorrectMarkParamsContact);
                }
                final int _tmpReportNumParamsReportType;
                _tmpReportNumParamsReportType = _cursor.getInt(_cursorIndexOfReportNumParamsReportType);
                final String _tmpReportNumParamsReportName;
                if (_cursor.isNull(_cursorIndexOfReportNumParamsReportName)) {
                    _tmpReportNumParamsReportName = null;
                } else {
                    _tmpReportNumParamsReportName = _cursor.getString(_cursorIndexOfReportNumParamsReportName);
                }
                final String _tmpReportNumParamsDetail;
                if (_cursor.isNull(_cursorIndexOfReportNumParamsDetail)) {
                    _tmpReportNumParamsDetail = null;
                } else {
                    _tmpReportNumParamsDetail = _cursor.getString(_cursorIndexOfReportNumParamsDetail);
                }
                final String _tmpReportNumParamsContact;
                if (_cursor.isNull(_cursorIndexOfReportNumParamsContact)) {
                    _tmpReportNumParamsContact = null;
                } else {
                    _tmpReportNumParamsContact = _cursor.getString(_cursorIndexOfReportNumParamsContact);
                }
                // The argument order must match the IdentifyNumEntity constructor exactly;
                // neighbours such as the four correct-mark strings share a type, so swapping two
                // of them still compiles but fills the wrong fields.
                _result.add(new IdentifyNumEntity(_tmpType, _tmpKey, _tmpNum, _tmpFmNum, _tmpQueryParamsScene, _tmpQueryParamsIoType, _tmpQueryParamsDuration, _tmpQueryParamsStartTime, _tmpQueryParamsVersion, _tmpMarkParamsMarker, _tmpMarkParamsMarkerName, _tmpMarkParamsOperType, _tmpCorrectMarkParamsNewName, _tmpCorrectMarkParamsOriginalName, _tmpCorrectMarkParamsRemark, _tmpCorrectMarkParamsContact, _tmpReportNumParamsReportType, _tmpReportNumParamsReportName, _tmpReportNumParamsDetail, _tmpReportNumParamsContact));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No Room type converters are needed for this DAO's columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
