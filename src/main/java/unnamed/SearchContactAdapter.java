/*
 * Feeds a RecyclerView from a contacts cursor that mixes header rows and contact rows.
 * getItemViewType reads column 0 of a row to pick its type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder moves the cursor to the row and then hands it, together with
 * the current query, uri and flag, to the contact holder. For header rows it passes only the
 * header text. The cursor position is shared state, so every reader positions it before reading.
 * Cursors given to swapCursor become owned by the adapter, which closes them when they are
 * replaced.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.torsario.base.utils.Assert;
import com.transsion.contactslib.search.cp2.SearchContactViewHolder;

/**
 * Adapter for the CP2 Contacts
 */
public final class SearchContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ContactSearchListener photoLoader;
    public final RequestOptions requestOptions;
    public String query;
    public ContactCursor cursor; //CP2 Contacts Cursor
    public Uri uri;
    public boolean flag;

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public SearchContactAdapter(Context context, ContactSearchListener photoLoader, Uri uri, boolean flag) {
        this.context = context;
        this.photoLoader = photoLoader;
        this.uri = uri;
        this.flag = flag;
        // PREFER_RGB_565 uses two bytes per pixel instead of four and drops alpha. The one options
        // object is shared by every contact row holder.
        requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);
    }

    public ContactCursor getCursor() {
        return cursor;
    }

    /**
     * Swaps a replacement Cursor, replacing the current one (which is closed)
     */
    public void swapCursor(ContactCursor newCursor) {
        Cursor oldCursor = cursor;
        // Passing the current cursor again returns early, so a cursor still in use is not closed.
        if (newCursor == oldCursor) {
            return;
        }
        if (oldCursor != null) {
            // The old cursor is closed here, so callers must not use it after swapping it out.
            oldCursor.close();
        }
        cursor = newCursor;
        // A full refresh is needed because the row count and the row types may all change with the
        // new cursor.
        notifyDataSetChanged();
    }

    public void setQuery(String queryString) {
        // No refresh happens here, so the new query reaches rows only when they are next bound,
        // for example after swapCursor.
        query = queryString;
    }

    @Override
    public int getItemCount() {
        // A missing or closed cursor counts as an empty list, so the RecyclerView asks for no
        // rows.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    private static final int ROW_TYPE_CONTACT = 2;
    private static final int ROW_TYPE_HEADER = 1;

    @Override
    public int getItemViewType(int position) {
        if (cursor != null && !cursor.isClosed()) {
            // The cursor must be moved before reading column 0. onBindViewHolder moves it again,
            // because layout may read other positions in between.
            cursor.moveToPosition(position);
            String permanentHeader = cursor.getString(0);
            // Rows whose first column is "-1000" are headers.
            if (TextUtils.equals(permanentHeader, "-1000")) {
                return ROW_TYPE_HEADER;
            }
        }
        // With no open cursor, every row falls back to the contact type.
        return ROW_TYPE_CONTACT;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        notifyDataSetChanged();
    }

    public void updateFlag(boolean newFlag, boolean needUpdateUIByNotify) {
        flag = newFlag;
        // Passing false changes the flag without rebinding, so visible rows keep the old flag
        // until they are bound again.
        if (needUpdateUIByNotify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (cursor == null) {
            return;
        }
        // The holder reads whatever row the cursor points at, so it is positioned here first.
        cursor.moveToPosition(position);
        if (holder instanceof SearchContactViewHolder) {
            ((SearchContactViewHolder) holder).bind(cursor, query, uri, flag);
        } else if (holder instanceof HeaderViewHolder) {
            // Column 0 holds the header marker, while the text to show is in column 1.
            String headerText = cursor.getString(1);
            ((HeaderViewHolder) holder).setHeaderText(headerText);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ROW_TYPE_HEADER: {
                View header = LayoutInflater.from(context).inflate(R.layout.header_layout, viewGroup, false);
                return new HeaderViewHolder(header);
            }

            case ROW_TYPE_CONTACT: {
                View row = LayoutInflater.from(context).inflate(R.layout.new_search_contact_row, viewGroup, false);
                return new SearchContactViewHolder(row, photoLoader, requestOptions);
            }
            default:
                // Any other view type means getItemViewType and this switch disagree, so creation
                // fails at once.
                throw Assert.createAssertionFailException("Invalid RowType: " + viewType);
        }
    }
}
