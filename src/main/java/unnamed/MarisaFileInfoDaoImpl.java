/*
 * Room data-access implementation for marisa_file_info_table, whose rows hold a url, a file MD5
 * string and a create_time long. The constructor builds one insertion adapter and one deletion
 * adapter over the shared RoomDatabase, and the write methods run them inside a transaction. The
 * three read methods run a fixed SELECT and map each cursor row to a MarisaFileInfo. They differ
 * only in ordering by create_time.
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

import com.torbedex.identifynum.db.MarisaFileInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MarisaFileInfoDaoImpl implements MarisaFileInfoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MarisaFileInfo> __insertionAdapterOfMarisaFileInfo;

    public final EntityDeletionOrUpdateAdapter<MarisaFileInfo> __deletionAdapterOfMarisaFileInfo;

    public MarisaFileInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Parameter indexes 1 to 3 in bind must follow the column order url, file_md5, create_time
        // written in this statement.
        this.__insertionAdapterOfMarisaFileInfo = new EntityInsertionAdapter<MarisaFileInfo>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that hits a uniqueness conflict overwrite the
                // existing row instead of failing.
                return "INSERT OR REPLACE INTO `marisa_file_info_table` (`url`,`file_md5`,`create_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MarisaFileInfo value) {
                // Null strings go through bindNull so they are stored as SQL NULL; create_time is
                // a primitive long and is bound directly.
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
                if (value.getFileMd5() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFileMd5());
                }
                stmt.bindLong(3, value.getCreateTime());
            }
        };
        this.__deletionAdapterOfMarisaFileInfo = new EntityDeletionOrUpdateAdapter<MarisaFileInfo>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by url alone, so every other field of the passed object is
                // ignored.
                return "DELETE FROM `marisa_file_info_table` WHERE `url` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MarisaFileInfo value) {
                // A null url binds NULL, and url = NULL is never true in SQL, so nothing is
                // deleted.
                if (value.getUrl() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrl());
                }
            }
        };
    }

    @Override
    public void insertFileInfo(final MarisaFileInfo fileInfo) {
        // Room's guard that rejects this blocking call when it is made inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            __insertionAdapterOfMarisaFileInfo.insert(fileInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFileInfo(final MarisaFileInfo fileInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is discarded here; deleting a url
            // that is not stored is not an error.
            __deletionAdapterOfMarisaFileInfo.handle(fileInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MarisaFileInfo> getAll() {
        final String _sql = "SELECT * FROM marisa_file_info_table";
        // The query has zero bind arguments; acquire takes a pooled statement object that release
        // in the finally block hands back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are resolved by name, so getColumnIndexOrThrow throws if the table lacks one
            // of them, for example after a schema change.
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<MarisaFileInfo> _result = new ArrayList<MarisaFileInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFileMd5;
                if (_cursor.isNull(_cursorIndexOfFileMd5)) {
                    _tmpFileMd5 = null;
                } else {
                    _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                // String columns keep SQL NULL as Java null, while create_time is read with
                // getLong without a null check; values go to the constructor in the order url,
                // MD5, create time.
                _result.add(new MarisaFileInfo(_tmpUrl, _tmpFileMd5, _tmpCreateTime));
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MarisaFileInfo> getAllOrderedByTimeDesc() {
        // Newest create_time first; rows with equal times come back in no guaranteed order.
        final String _sql = "SELECT * FROM marisa_file_info_table ORDER BY create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final List<MarisaFileInfo> _result = new ArrayList<MarisaFileInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFileMd5;
                if (_cursor.isNull(_cursorIndexOfFileMd5)) {
                    _tmpFileMd5 = null;
                } else {
                    _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(new MarisaFileInfo(_tmpUrl, _tmpFileMd5, _tmpCreateTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MarisaFileInfo> getAllOrderedByTimeAsc() {
        // Oldest create_time first; the row mapping is the same as in getAll.
        final String _sql = "SELECT * FROM marisa_file_info_table ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final List<MarisaFileInfo> _result = new ArrayList<MarisaFileInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpFileMd5;
                if (_cursor.isNull(_cursorIndexOfFileMd5)) {
                    _tmpFileMd5 = null;
                } else {
                    _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
                }
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(new MarisaFileInfo(_tmpUrl, _tmpFileMd5, _tmpCreateTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This DAO needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
