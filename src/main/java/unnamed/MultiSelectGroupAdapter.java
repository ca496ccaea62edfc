/*
 * Feeds a RecyclerView of contact groups in which selectable rows have a checkbox and header rows
 * show a title or a blank spacer. Selection is stored on each GroupListItem: row clicks and
 * checkbox clicks flip that flag on the item in the row's tag, then call an optional listener.
 * collectSelectableGroups, removeSelectedItems and selectAll recompute checkedCount, and
 * getCheckedCount returns the last value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.contacts.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Header rows (group id -2147483648) and read-only rows are never selectable and never counted.
 */
public class MultiSelectGroupAdapter extends
        RecyclerView.Adapter<MultiSelectGroupAdapter.GroupItemViewHolder> {

    /**
     * Number of selectable rows (not header, not read-only) as last counted; setItems and single
     * clicks do not update it.
     */
    public int checkedCount;
    public List<GroupListItem> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;
    public HashSet<String> selectedIds = new HashSet<>();

    /**
     * Example: header, read-only A, selected B and unselected C return [B] and set checkedCount to
     * 2, counting B and C.
     */
    public List<GroupListItem> collectSelectableGroups() {
        List<GroupListItem> selected = new ArrayList<>();
        int count = 0;
        for (GroupListItem item : items) {
            if (item.getGroupId() == -2147483648L || item.isReadOnly()) {
                continue;
            }
            count++;
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        checkedCount = count;
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    @Override
    public void onBindViewHolder(
            @NonNull GroupItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public GroupItemViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return new GroupItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_group_multi_select_list_item, parent, false));
    }

    public void removeSelectedItems() {
        int count = 0;
        // Iterates from the end so remove(i) never shifts an index not yet visited.
        for (int i = items.size() - 1; i >= 0; --i) {
            GroupListItem item = items.get(i);
            if (item.getGroupId() == -2147483648L || item.isReadOnly()) {
                continue;
            }
            if (item.isSelected()) {
                items.remove(i);
            } else {
                ++count;
            }
        }
        this.checkedCount = count;
        // When no selectable rows remain, the last item is dropped too. For example, [header,
        // selected B] becomes [header] after the loop and then an empty list.
        if (checkedCount == 0 && items.size() > 0) {
            items.remove(items.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<GroupListItem> items) {
        // The adapter keeps its own list, so later changes to the caller's list do not show here,
        // but the item objects and their selection flags are shared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        int count = 0;
        for (GroupListItem item : items) {
            if (item.getGroupId() == -2147483648L || item.isReadOnly()) {
                continue;
            }
            ++count;
            // selectAll(false) also sets checkedCount to the number of selectable rows.
            item.setSelected(select);
        }
        checkedCount = count;
        notifyDataSetChanged();
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public class GroupItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout contentLayout;
        public TextView flagView;
        public CheckBox checkBox;
        public TextView titleView;

        public GroupItemViewHolder(@NonNull View itemView) {
            super(itemView);
            flagView = (TextView) itemView.findViewById(R.id.left_flag_iv);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            titleView = itemView.findViewById(R.id.group_title);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.group_content);
            // No rebind follows a click, so both the model flag and the checkbox are updated here.
            contentLayout.setOnClickListener((v) -> {
                Object tag = itemView.getTag();
                if (tag instanceof GroupListItem) {
                    GroupListItem groupItem = (GroupListItem) tag;
                    groupItem.setSelected(!groupItem.isSelected());
                    checkBox.setChecked(groupItem.isSelected());
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            // A CheckBox toggles its own checked state when clicked, so only the model flag is
            // flipped here.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = itemView.getTag();
                    if (tag instanceof GroupListItem) {
                        GroupListItem groupItem = (GroupListItem) tag;
                        groupItem.setSelected(!groupItem.isSelected());
                        if (itemClickListener != null) {
                            itemClickListener.onClick(v);
                        }
                    }
                }
            });
        }

        public void bind(int position) {
            GroupListItem model = items.get(position);
            // The tag is set for every row, and the click handlers read it to find the model.
            itemView.setTag(model);
            if (model.getGroupId() == -2147483648L) {
                contentLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
                if ("divider".equals(model.getTitle())) {
                    // Divider rows are a blank title 16dp tall in the new theme and 25dp
                    // otherwise; titled headers are 34dp.
                    titleView.setText(" ");
                    titleView.setHeight(DensityUtil.dpToPx(
                            ListItemStyle.getInstance().isNewTheme() ? 16 : 25));
                } else {
                    titleView.setHeight(DensityUtil.dpToPx(34));
                    titleView.setPaddingRelative(
                            ListItemStyle.getInstance().getListPadding(), 0, 0, 0);
                    titleView.setText(model.getTitle());
                }
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
                flagView.setText(model.getDisplayName());
                checkBox.setChecked(model.isSelected());
                ListItemStyle.getInstance().applyBackground(contentLayout, model.getPriority());
                // Read-only rows are faded to 40%, lose their checkbox and ignore clicks.
                setDisabled(model.isReadOnly());
            }
        }

        public final void setDisabled(boolean disabled) {
            // A disabled contentLayout ignores row clicks and a hidden checkbox cannot be clicked,
            // so read-only rows cannot be toggled.
            if (disabled) {
                flagView.setAlpha(0.4f);
                checkBox.setVisibility(View.GONE);
                contentLayout.setEnabled(false);
            } else {
                flagView.setAlpha(1.0f);
                checkBox.setVisibility(View.VISIBLE);
                contentLayout.setEnabled(true);
            }
        }
    }
}
