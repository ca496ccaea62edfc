package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per duplicate group: its contacts' names and numbers, with a box that ticks the group
 * when the list is selectable. Ticking reports to the view model's selected count.
 */
public class DupContactsAdapter extends RecyclerView.Adapter<DupContactsAdapter.GroupHolder> {
    private final Context context;
    private final DupContactsViewModel viewModel;
    private boolean showCheckbox;
    private List<DupContactGroup> groups = new ArrayList<>();

    public DupContactsAdapter(Context context, DupContactsViewModel viewModel, boolean showCheckbox) {
        this.context = context;
        this.viewModel = viewModel;
        this.showCheckbox = showCheckbox;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        notifyDataSetChanged();
    }

    public void setGroups(List<DupContactGroup> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRow(context);
    }

    /** A row of a text and a check box; SelectedContactAdapter's contact rows take the same shape. */
    static GroupHolder createRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox checkBox = new CheckBox(context);
        row.addView(checkBox);
        return new GroupHolder(row, text, checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        DupContactGroup group = groups.get(position);
        StringBuilder sb = new StringBuilder();
        for (SimpleContact contact : group.contacts) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(contact.displayName);
            if (!contact.numbers.isEmpty()) {
                sb.append("  ").append(String.join(", ", contact.numbers));
            }
        }
        holder.text.setText(sb);
        holder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(group.checked);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            group.checked = checked;
            if (viewModel != null) {
                viewModel.updateSelection(checked);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (showCheckbox) {
                holder.checkBox.toggle();
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final CheckBox checkBox;

        GroupHolder(View itemView, TextView text, CheckBox checkBox) {
            super(itemView);
            this.text = text;
            this.checkBox = checkBox;
        }
    }
}
