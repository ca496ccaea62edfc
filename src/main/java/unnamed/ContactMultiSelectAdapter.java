package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.List;

/** One row per group member: the name and a box; a tap ticks or unticks the member. */
public class ContactMultiSelectAdapter extends RecyclerView.Adapter<ContactMultiSelectAdapter.Holder> {
    private final Context context;
    private final List<SimpleContact> contacts;
    private final ContactMultiSelectViewModel viewModel;

    public ContactMultiSelectAdapter(Context context, List<SimpleContact> contacts,
            ContactMultiSelectViewModel viewModel) {
        this.context = context;
        this.contacts = contacts;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        row.addView(checkBox);
        return new Holder(row, name, checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SimpleContact contact = contacts.get(position);
        holder.name.setText(contact.displayName);
        holder.checkBox.setChecked(contact.selected);
        holder.itemView.setOnClickListener(v -> {
            contact.selected = !contact.selected;
            holder.checkBox.setChecked(contact.selected);
            viewModel.updateSelectedCount(contact.selected);
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox checkBox;

        Holder(View itemView, TextView name, CheckBox checkBox) {
            super(itemView);
            this.name = name;
            this.checkBox = checkBox;
        }
    }
}
