package unnamed;

import android.content.Context;

import androidx.loader.content.CursorLoader;

/** The contact search history, newest first (SearchContactHistoryProvider). */
public class HistoryLoader extends CursorLoader {

    public HistoryLoader(Context context) {
        super(context, SearchHistoryContract.CONTENT_URI, null, null, null, "query_ime DESC");
    }
}
