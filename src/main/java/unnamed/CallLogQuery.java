package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the system call log for the recents list, off the main thread, and deletes rows from it.
 * The column order of {@link #PROJECTION} is what CallLogAdapter, CallLogGrouper and
 * GroupingListAdapter read by index.
 */
public class CallLogQuery extends AsyncQueryHandler {

  public static final String[] PROJECTION = {
    Calls._ID, // 0
    Calls.NUMBER, // 1
    Calls.DATE, // 2
    Calls.DURATION, // 3
    Calls.TYPE, // 4
    Calls.CACHED_NAME, // 5
    Calls.VOICEMAIL_URI, // 6
    Calls.CACHED_PHOTO_URI, // 7
    Calls.CACHED_NAME, // 8: a network (CNAP) name is stored here with the "CNAP:" prefix
    Calls.CACHED_NUMBER_TYPE, // 9
    Calls.CACHED_NUMBER_LABEL, // 10
    Calls.CACHED_LOOKUP_URI, // 11
    Calls.CACHED_MATCHED_NUMBER, // 12
    Calls.CACHED_NORMALIZED_NUMBER, // 13
    Calls.CACHED_PHOTO_ID, // 14
    Calls.CACHED_FORMATTED_NUMBER, // 15
    Calls.IS_READ, // 16
    Calls.NUMBER_PRESENTATION, // 17
    Calls.PHONE_ACCOUNT_COMPONENT_NAME, // 18
    Calls.PHONE_ACCOUNT_ID, // 19
    Calls.FEATURES, // 20
    Calls.DATA_USAGE, // 21
    Calls.GEOCODED_LOCATION, // 22
    Calls.TRANSCRIPTION, // 23
    Calls.POST_DIAL_DIGITS, // 24
    Calls.VIA_NUMBER, // 25
    Calls.PHONE_ACCOUNT_ID, // 26: the subscription of the call
  };

  private static final int TOKEN_FETCH = 1;
  private static final int TOKEN_DELETE = 2;

  /** Receives the fetched cursor and the end of a delete. */
  public interface Listener {
    /** Returns whether the cursor was taken; a cursor that is not taken is closed. */
    boolean onCallsFetched(Cursor cursor);

    void onCursorLoaded(Cursor data);

    void onCursorUpdated(Cursor cursor);

    void onCursorCleared(Cursor cursor);

    void dismissDeleteProgress();
  }

  private final Listener listener;
  private int logLimit;

  public CallLogQuery(Context context, ContentResolver resolver, Listener listener, int logLimit) {
    super(resolver);
    this.listener = listener;
    this.logLimit = logLimit;
  }

  public int getLogLimit() {
    return logLimit;
  }

  public void setLogLimit(int logLimit) {
    this.logLimit = logLimit;
  }

  /**
   * Fetches the calls of one type (-1 for all) newer than dateLimit (0 for no limit), newest
   * first, at most logLimit rows when it is positive.
   */
  public void fetchCalls(int callType, long dateLimit) {
    cancelOperation(TOKEN_FETCH);
    StringBuilder where = new StringBuilder();
    List<String> args = new ArrayList<>();
    if (callType > -1) {
      where.append(Calls.TYPE).append(" = ?");
      args.add(Integer.toString(callType));
    }
    if (dateLimit > 0) {
      if (where.length() > 0) {
        where.append(" AND ");
      }
      where.append(Calls.DATE).append(" > ?");
      args.add(Long.toString(dateLimit));
    }
    Uri uri = Calls.CONTENT_URI;
    if (logLimit > 0) {
      uri = uri.buildUpon().appendQueryParameter(Calls.LIMIT_PARAM_KEY, Integer.toString(logLimit)).build();
    }
    startQuery(TOKEN_FETCH, null, uri, PROJECTION, where.length() > 0 ? where.toString() : null,
        args.toArray(new String[0]), Calls.DEFAULT_SORT_ORDER);
  }

  /** Deletes the rows that the where clause selects (see CallLogAdapter.buildSelectionWhereClause). */
  public void deleteCalls(String where) {
    startDelete(TOKEN_DELETE, null, Calls.CONTENT_URI, where, null);
  }

  @Override
  protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
    listener.onCursorLoaded(cursor);
    if (!listener.onCallsFetched(cursor) && cursor != null) {
      cursor.close();
    }
  }

  @Override
  protected void onDeleteComplete(int token, Object cookie, int result) {
    listener.dismissDeleteProgress();
  }
}
