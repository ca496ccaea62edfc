package unnamed;

import android.view.View;

import com.android.contacts.R;

/**
 * Binding of one number group row (layout contact_item_num_dup_contact_group).
 */
public class ContactItemNumDupContactGroupBindingImpl extends ContactItemNumDupGroupBinding {

    public ContactItemNumDupContactGroupBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.radio_button),
                root.findViewById(R.id.recycler_view));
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
    }
}
