package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.widgetslib.view.letter.LetterSelectorLayout;

import java.util.ArrayList;

/**
 * The batch delete/share list: one checkable row per contact of the contact list cursor (column 0
 * the id, column 1 the name), with the cursor's address book index letters for the letter bar.
 */
public class ContactsMultipleAdapter extends RecyclerView.Adapter<ContactsMultipleAdapter.Holder> {
    public interface OnCallback {
        void onSelectedCountChanged(int count);

        /** A row was checked or unchecked; the view is that row. */
        void onItemsChanged(View visibleItem);

        void onFavoriteCountChanged(int count);
    }

    private static final String KEY_SELECTED = "multiple_selected_ids";
    private final Context context;
    private final ArrayList<String> selectedIds = new ArrayList<>();
    private Cursor cursor;
    private String[] letters = {};
    private int[] letterCounts = {};
    private OnCallback callback;
    private LetterSelectorLayout letterLayout;

    /** The preselected contact (the row the user long-pressed), or null. */
    public ContactsMultipleAdapter(Context context, String preselectedId) {
        this.context = context;
        if (preselectedId != null) {
            selectedIds.add(preselectedId);
        }
    }

    public void setCallback(OnCallback callback) {
        this.callback = callback;
    }

    public void setLetterSelectorLayout(LetterSelectorLayout letterLayout) {
        this.letterLayout = letterLayout;
    }

    /** The loader owns the cursors, so the old one is not closed here. */
    @SuppressLint("NotifyDataSetChanged")
    public void swapCursor(Cursor newCursor) {
        cursor = newCursor;
        letters = new String[0];
        letterCounts = new int[0];
        Bundle extras = newCursor == null ? null : newCursor.getExtras();
        if (extras != null && extras.containsKey(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES)) {
            letters = extras.getStringArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_TITLES);
            letterCounts = extras.getIntArray(ContactsContract.Contacts.EXTRA_ADDRESS_BOOK_INDEX_COUNTS);
        }
        notifyDataSetChanged();
        if (letterLayout != null) {
            letterLayout.invalidate();
        }
    }

    public String[] getLetters() {
        return letters;
    }

    /** The index letter of the section holding the row, or "" past the last section. */
    public String getLetterAt(int position) {
        int end = 0;
        for (int i = 0; i < letters.length; i++) {
            end += letterCounts[i];
            if (position < end) {
                return letters[i];
            }
        }
        return "";
    }

    /** The first row under the letter, or -1 when no section has that letter. */
    public int getPositionForLetter(String letter) {
        int start = 0;
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(letter)) {
                return start;
            }
            start += letterCounts[i];
        }
        return -1;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public ArrayList<String> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectedCountChanged(0);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll(boolean selected) {
        selectedIds.clear();
        if (selected && cursor != null) {
            for (int i = 0; cursor.moveToPosition(i); i++) {
                selectedIds.add(cursor.getString(0));
            }
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.onSelectedCountChanged(selectedIds.size());
        }
    }

    public void saveInstanceState(Bundle outState) {
        outState.putStringArrayList(KEY_SELECTED, new ArrayList<>(selectedIds));
    }

    /** Without saved state (a first start) the preselection stays. */
    public void restoreInstanceState(Bundle savedState) {
        if (savedState != null && savedState.getStringArrayList(KEY_SELECTED) != null) {
            selectedIds.clear();
            selectedIds.addAll(savedState.getStringArrayList(KEY_SELECTED));
        }
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        cursor.moveToPosition(position);
        String id = cursor.getString(0);
        holder.nameView.setText(cursor.getString(1));
        holder.nameView.setChecked(selectedIds.contains(id));
        holder.itemView.setOnClickListener(v -> {
            if (!selectedIds.remove(id)) {
                selectedIds.add(id);
            }
            if (callback != null) {
                callback.onItemsChanged(v);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView nameView;

        Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
        }
    }
}
