/*
 * RecyclerView adapter for picking one name from a radio-style list. It shows at most 30 names,
 * plus a footer row at position 30 when there are more. names and contacts are parallel lists read
 * at the same index. The selection is held as selectedIndex, with the name, id and contact derived
 * from it by updateSelection or by the click handler. saveState and restoreState carry only the
 * index through a Bundle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.List;

public class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> names;
    public List<SimpleContact> contacts;
    public Context context;
    public String selectedName;
    public int selectedId;
    public SimpleContact selectedContact;
    public int selectedIndex = 0;

    public int getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows and more than 30 names give 31 rows, so 45 names show 30 names
        // and the footer.
        return names == null ? 0 :
                names.size() > MAX_NAME_SIZE ? MAX_NAME_SIZE + 1 : names.size();
    }

    private static final int MAX_NAME_SIZE = 30;

    private static final int TYPE_NAME = 2;

    private static final int TYPE_FOOTER = 1;

    /**
     * updateSelection runs at once with index 0, so both lists must hold at least one element.
     */
    public NameListAdapter(Context context, List<String> names, List<SimpleContact> contacts) {
        this.context = context;
        this.contacts = contacts;
        this.names = names;
        updateSelection();
    }

    public SimpleContact getSelectedContact() {
        return selectedContact;
    }

    /**
     * All three values are read at selectedIndex, so names and contacts must line up index for
     * index.
     */
    public final void updateSelection() {
        selectedName = names.get(selectedIndex);
        selectedId = contacts.get(selectedIndex).contactId;
        selectedContact = contacts.get(selectedIndex);
    }

    public void saveState(Bundle outState) {
        outState.putInt("selectedNameItem", selectedIndex);
    }

    public void restoreState(Bundle savedState) {
        // Bundle.getInt returns 0 when the key is missing, so a bundle without it selects the
        // first name.
        selectedIndex = savedState.getInt("selectedNameItem");
        updateSelection();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        // Position 30 is the footer, which binds without a name.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((EmptyViewHolder) holder).bind();
            return;
        }
        NameViewHolder viewHolder = (NameViewHolder) holder;
        viewHolder.nameView.setText(
                BidiFormatter.getInstance().unicodeWrap(names.get(position)));
        viewHolder.radioButton.setChecked(selectedIndex == position);
        // The radio button only shows the state; the click handler on the whole row changes it.
        viewHolder.radioButton.setClickable(false);
        // The selected row scrolls its name as a single-line marquee three times, and the other
        // rows end in an ellipsis.
        if (selectedIndex == position) {
            //MarqueeStyle
            viewHolder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            viewHolder.nameView.setSingleLine(true);
            viewHolder.nameView.setSelected(true);
            viewHolder.nameView.setMarqueeRepeatLimit(3);
        } else {
            //END style
            viewHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
            viewHolder.nameView.setSelected(false);
        }
        // The lambda keeps the position from bind time. Clicking the row that is already selected
        // does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            int preIndex = selectedIndex;
            if (preIndex != position) {
                selectedIndex = position;
                if (preIndex >= 0) {
                    // Redraws the row that was selected before, so its radio button clears.
                    notifyItemChanged(preIndex);
                }
                selectedName = names.get(position);
                selectedContact = contacts.get(position);
                selectedId = contacts.get(position).contactId;
                notifyItemChanged(position);
            }

        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer gets the number of contacts beyond 30, so 45 contacts give 15. It counts
            // contacts, while getItemCount counts names.
            return new EmptyViewHolder(
                    ContactDupGroupFooterBinding.inflate(
                            LayoutInflater.from(parent.getContext()), parent, false),
                    contacts.size() - MAX_NAME_SIZE);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.select_name_item_layout, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 30 is the footer; with 30 or fewer names that position is never reached.
        return position == MAX_NAME_SIZE ? TYPE_FOOTER : TYPE_NAME;
    }

    public static class NameViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public AppCompatRadioButton radioButton;

        public NameViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            radioButton = itemView.findViewById(R.id.rb_select);
        }
    }
}
