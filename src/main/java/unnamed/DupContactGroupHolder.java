/*
 * Binds one duplicate-contact group: its contacts are copied into the list behind a nested
 * adapter, and its radio button and checked flag follow the shared selection index. A row click
 * moves that index, unchecks the previous group and has the outer adapter redraw it. Touches on
 * the nested list are passed to the row, so taps there can count as row clicks.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.transsion.contacts.settings.dupcontacts.bean.DupContactGroup;
import com.transsion.contacts.settings.dupcontacts.bean.SimpleContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Row for one duplicate group with a nested list of its contacts. The selected row is the static
 * NumberListAdapter.selectedPosition, shared by all holders, so at most one group is selected.
 */
public class DupContactGroupHolder extends BindingViewHolder<List<DupContactGroup>, ContactItemNumDupGroupBinding> {
    public final NumberListAdapter groupAdapter;
    public final SelectedContactAdapter mAdapter;
    /**
     * This is the backing list handed to mAdapter; bind clears and refills it in place, so it must
     * not be replaced.
     */
    public final List<SimpleContact> mContacts;

    public DupContactGroupHolder(Context context, NumberListAdapter groupAdapter, ContactItemNumDupGroupBinding binding, DupContactsListener contactListener) {
        super(binding);
        this.mContacts = new ArrayList();
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.groupAdapter = groupAdapter;
        this.mAdapter = new SelectedContactAdapter(this.mContacts, null);
        this.binding.recyclerView.setAdapter(this.mAdapter);
        this.binding.recyclerView.setOnTouchListener((v, event) -> dispatchTouch(v, event));
        // The radio button is not clickable on its own, so selection only changes through the row
        // click listener.
        this.binding.radioButton.setClickable(false);
    }

    private void onGroupSelected(int index, List<DupContactGroup> dupContactGroups, View view) {
        int previousPosition = NumberListAdapter.selectedPosition;
        // Example: with the selection at 2, a tap on row 5 sets the index to 5, unchecks and
        // redraws group 2, and then this row checks itself. Tapping the row that is already
        // selected skips straight to re-checking it.
        if (previousPosition != index) {
            NumberListAdapter.selectedPosition = index;
            if (previousPosition >= 0) {
                dupContactGroups.get(previousPosition).checked = false;
                this.groupAdapter.notifyItemChanged(previousPosition);
                StringBuilder sb = new StringBuilder();
                sb.append("bind: mDupContactGroups size is ");
                sb.append(dupContactGroups.size());
                sb.append(", previousItem is ");
                sb.append(previousPosition);
            }
        }
        this.binding.radioButton.setChecked(true);
        DupContactGroup group = dupContactGroups.get(index);
        group.checked = true;
    }

    private boolean dispatchTouch(View v, MotionEvent event) {
        return this.itemView.onTouchEvent(event);
    }

    @Override
    public void bind(int i, List<DupContactGroup> dupContactGroups) {
        this.mContacts.clear();
        if (!dupContactGroups.get(i).contacts.isEmpty()) {
            this.mContacts.addAll(dupContactGroups.get(i).contacts);
        }
        this.mAdapter.notifyDataSetChanged();
        this.binding.radioButton.setChecked(NumberListAdapter.selectedPosition == i);
        // Keeps this group's model flag equal to its radio state, so the flag matches the shared
        // selection after each bind.
        dupContactGroups.get(i).checked = this.binding.radioButton.isChecked();
        this.itemView.setOnClickListener(view -> onGroupSelected(i, dupContactGroups, view));
    }
}
