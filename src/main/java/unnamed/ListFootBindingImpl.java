package unnamed;

import android.view.View;

import com.android.contacts.R;

/**
 * Binding of the group member selection screen (layout activity_contact_multi_select_layout).
 */
public class ListFootBindingImpl extends ListFootBinding {

    public ListFootBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.foot_bar),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.toolbar_parent));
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
