package unnamed;

import android.net.Uri;

/**
 * Contract of the contact-search history provider (SearchContactHistoryProvider): one table,
 * "search_history", with the columns query_detial (the text) and query_ime (the time, ms).
 */
public final class SearchHistoryContract {
    public static final String AUTHORITY = "com.sh.smart.caller.searchhistory";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/search_history");

    private SearchHistoryContract() {
    }
}
