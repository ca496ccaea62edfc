package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.List;

/**
 * One row per contact: its name and numbers. Given a view model, each row has a box that ticks the
 * contact for merging and reports to the view model's selected count; without one the rows only
 * show.
 */
public class SelectedContactAdapter extends RecyclerView.Adapter<DupContactsAdapter.GroupHolder> {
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
    public DupContactsAdapter.GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DupContactsAdapter.createRow(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull DupContactsAdapter.GroupHolder holder, int position) {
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
}
