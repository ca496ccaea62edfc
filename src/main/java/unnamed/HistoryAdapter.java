package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

import java.util.ArrayList;

/**
 * The contact search history as chips (HistoryLoader's cursor, column query_detial). Tapping a
 * chip puts its text back into the search box. The texts are kept across re-creation so the
 * chips show before the loader returns.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ChipHolder> {
    private static final String KEY_HISTORY = "search_history_items";

    private final Context context;
    private final ContactSearchListener listener;
    private final ArrayList<String> items = new ArrayList<>();
    private Cursor cursor;

    public HistoryAdapter(Context context, ContactSearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public Cursor getCursor() {
        return cursor;
    }

    /** Takes the new cursor's texts, closing the one it replaces. */
    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (cursor != null) {
            cursor.close();
        }
        cursor = newCursor;
        items.clear();
        if (newCursor != null && !newCursor.isClosed()) {
            int column = newCursor.getColumnIndex("query_detial");
            newCursor.moveToPosition(-1);
            while (column >= 0 && newCursor.moveToNext()) {
                items.add(newCursor.getString(column));
            }
        }
        notifyDataSetChanged();
    }

    public void saveState(Bundle outState) {
        outState.putStringArrayList(KEY_HISTORY, new ArrayList<>(items));
    }

    public void restoreState(Bundle savedState) {
        ArrayList<String> saved = savedState.getStringArrayList(KEY_HISTORY);
        if (saved != null && items.isEmpty()) {
            items.addAll(saved);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(context)
                .inflate(R.layout.search_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChipHolder holder, int position) {
        String text = items.get(position);
        holder.text.setText(text);
        holder.itemView.setOnClickListener(v -> listener.setSearchText(text));
    }

    static final class ChipHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChipHolder(View view) {
            super(view);
            text = view.findViewById(R.id.history_text);
        }
    }
}
