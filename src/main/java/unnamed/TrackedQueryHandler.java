/*
 * Keeps a global count of in-flight content queries and notifies one shared listener each time
 * that count changes. startQuery raises the count and wraps the caller's cookie together with the
 * projection. onQueryComplete unwraps that cookie, replaces a null cursor with an empty one,
 * passes the result to the subclass through onQueryResult, and then lowers the count.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class TrackedQueryHandler extends AsyncQueryHandler {
    /**
     * Shared by all instances, so it counts queries from every handler.
     */
    public static final AtomicInteger pendingQueries = new AtomicInteger();
    @Nullable
    public static QueryStateListener listener = null;

    public interface QueryStateListener {
        void onChanged();
    }

    public TrackedQueryHandler(ContentResolver cr) {
        super(cr);
    }

    @Override
    public final void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // Only startQuery wraps cookies, so a completion for a query started any other way fails
        // this cast.
        QueryCookie queryCookie = (QueryCookie) cookie;

        super.onQueryComplete(token, queryCookie.cookie, cursor);

        // A null cursor is replaced with an empty MatrixCursor over the requested projection, so
        // onQueryResult never receives null.
        if (cursor == null) cursor = new MatrixCursor(queryCookie.columns);
        onQueryResult(token, queryCookie.cookie, cursor);

        // Decremented only after onQueryResult returns, so the listener sees the count drop once
        // the result has been handled.
        pendingQueries.getAndDecrement();
        // Reads the listener into a local once so the null check and the call act on the same
        // object even if the field changes meanwhile.
        QueryStateListener currentListener = listener;
        if (currentListener != null) currentListener.onChanged();
    }

    public abstract void onQueryResult(int token, Object cookie, Cursor c);

    @Override
    public void startQuery(
            int token,
            Object cookie,
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String orderBy) {
        // Counted before the query is handed off, so a fast completion can never decrement the
        // count first and drive it below zero.
        pendingQueries.getAndIncrement();
        QueryStateListener currentListener = listener;
        if (currentListener != null) currentListener.onChanged();

        super.startQuery(token,
                new QueryCookie(cookie, projection),
                uri,
                projection,
                selection,
                selectionArgs,
                orderBy);
    }

    public static class QueryCookie {
        public final Object cookie;
        public final String[] columns;

        public QueryCookie(Object cookie, String[] columns) {
            this.cookie = cookie;
            this.columns = columns;
        }
    }
}
