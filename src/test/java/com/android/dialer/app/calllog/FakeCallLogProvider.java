package com.android.dialer.app.calllog;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog.Calls;

/** The system call log for tests: one SQLite table with the columns the app reads. */
public class FakeCallLogProvider extends ContentProvider {
  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
        + " duration INTEGER DEFAULT 0, type INTEGER, name TEXT, voicemail_uri TEXT, photo_uri TEXT,"
        + " numbertype INTEGER, numberlabel TEXT, lookup_uri TEXT, matched_number TEXT,"
        + " normalized_number TEXT, photo_id INTEGER DEFAULT 0, formatted_number TEXT,"
        + " is_read INTEGER DEFAULT 0, presentation INTEGER DEFAULT 1,"
        + " subscription_component_name TEXT DEFAULT '', subscription_id TEXT DEFAULT '',"
        + " features INTEGER DEFAULT 0, data_usage INTEGER, geocoded_location TEXT,"
        + " transcription TEXT, post_dial_digits TEXT DEFAULT '', via_number TEXT DEFAULT '')");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
    Cursor c = db.query("calls", projection, selection, args, null, null, sort,
        uri.getQueryParameter(Calls.LIMIT_PARAM_KEY));
    c.setNotificationUri(getContext().getContentResolver(), Calls.CONTENT_URI);
    return c;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    Uri row = ContentUris.withAppendedId(Calls.CONTENT_URI, db.insert("calls", null, values));
    getContext().getContentResolver().notifyChange(Calls.CONTENT_URI, null);
    return row;
  }

  @Override
  public int delete(Uri uri, String selection, String[] args) {
    int n = db.delete("calls", selection, args);
    getContext().getContentResolver().notifyChange(Calls.CONTENT_URI, null);
    return n;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] args) {
    return db.update("calls", values, selection, args);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
