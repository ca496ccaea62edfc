package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.List;

/**
 * One row per contact: its name and numbers. Given a view model, each row has a box that ticks the
 * contact for merging and reports to the view model's selected count; without one the rows only
 * show.
 */
public class SelectedContactAdapter extends RecyclerView.Adapter<SelectedContactAdapter.ContactHolder> {
    private final DupContactsViewModel viewModel;
    private List<SimpleContact> contacts;

    public SelectedContactAdapter(List<SimpleContact> contacts, DupContactsViewModel viewModel) {
        this.contacts = contacts;
        this.viewModel = viewModel;
    }

    public void setData(List<SimpleContact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox checkBox = new CheckBox(parent.getContext());
        row.addView(checkBox);
        return new ContactHolder(row, text, checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        SimpleContact contact = contacts.get(position);
        holder.text.setText(contact.displayName + "\n" + String.join(", ", contact.numbers));
        holder.checkBox.setVisibility(viewModel != null ? View.VISIBLE : View.GONE);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(contact.selected);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            contact.selected = checked;
            viewModel.updateSelectedCount(checked);
        });
        holder.itemView.setOnClickListener(viewModel == null ? null : v -> holder.checkBox.toggle());
        holder.itemView.setClickable(viewModel != null);
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final CheckBox checkBox;

        ContactHolder(View itemView, TextView text, CheckBox checkBox) {
            super(itemView);
            this.text = text;
            this.checkBox = checkBox;
        }
    }
}
