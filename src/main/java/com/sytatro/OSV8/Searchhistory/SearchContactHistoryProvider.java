/*
 * Serves one SQLite table, search_history, through the ContentProvider interface, using the helper
 * built in onCreate. Insert, update and delete act on the whole table with the caller's selection
 * and notify the passed URI only when a row changed. Queries register their cursor on the
 * contract's CONTENT_URI. The URI is never parsed, so any URI sent here reaches the same table.
 */
package com.sytatro.OSV8.Searchhistory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import unnamed.AppLogger;
import unnamed.SearchHistoryContract;
import unnamed.SearchHistoryDbHelper;

public class SearchContactHistoryProvider extends ContentProvider {

    /**
     * Set in onCreate; every CRUD method dereferences it, so none may run before the provider is
     * created.
     */
    public SearchHistoryDbHelper dbHelper;
    public final void notifyUriChanged(Uri uri) {
        Context context = getContext();
        Objects.requireNonNull(context);
        context.getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // A null selection deletes every row; the count SQLite returns decides whether observers
        // are told.
        int deleteCount = database.delete("search_history", selection, selectionArgs);
        if(deleteCount > 0) {
            notifyUriChanged(uri);
        }
        return deleteCount;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long id = database.insert("search_history", null, values);
        // SQLiteDatabase.insert returns -1 on error, so a failed insert yields null and sends no
        // change notification.
        if(id < 0) {
            return null;
        }
        notifyUriChanged(uri);
        // For example, a new row id 7 turns the passed URI into that URI with /7 appended.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new SearchHistoryDbHelper(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("search_history");
        Cursor cursor = builder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
        if(cursor != null) {
            Context context = getContext();
            Objects.requireNonNull(context);
            // Registered on the contract URI rather than the query URI, so the cursor hears
            // changes notified there.
            cursor.setNotificationUri(context.getContentResolver(), SearchHistoryContract.CONTENT_URI);

        } else {
            AppLogger.warn("SearchContactHistoryProvider.query", "CURSOR WAS NULL");
        }
        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int updateCount = database.update("search_history", values, selection, selectionArgs);
        if(updateCount > 0) {
            notifyUriChanged(uri);
        }
        return updateCount;
    }
}
