/*
 * Fills RecyclerView rows from a list of group items by inflating the contact group item layout
 * through data binding, and gives every view holder the same GroupViewModel held in listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.android.contacts.R;

import java.util.List;

public class ContactGroupListAdapter extends BindingListAdapter<GroupListItem, ContactGroupItemBinding, ContactGroupViewHolder> {

    public GroupViewModel listener;

    public ContactGroupListAdapter(Context context, List<GroupListItem> data, GroupViewModel listener) {
        super(context, data);
        this.listener = listener;
    }

    @Override
    @NonNull
    public ContactGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself;
        // inflater comes from the base adapter.
        return new ContactGroupViewHolder((ContactGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.contact_group_list_item, parent, false), listener);
    }
}
