package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.contacts.R;

/** Binding of a group row (layout contact_group_list_item): the group's name and a box. */
public class ContactGroupItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final CheckBox checkBox;
    private GroupListItem item;

    public ContactGroupItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
        checkBox = root.findViewById(R.id.check_box);
    }

    /** Shows the group's display name, or its stored title when it has none. */
    public void setItem(GroupListItem item) {
        this.item = item;
        executeBindings();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (item != null) {
            titleView.setText(item.getDisplayName() != null ? item.getDisplayName() : item.getTitle());
        }
    }
}
