package unnamed;

import android.view.View;

import com.android.contacts.R;

/** Binding of the new-group page (layout contact_group_create_fragment). */
public class ContactGroupCreateFragmentBindingImpl extends ContactGroupCreateFragmentBinding {

    public ContactGroupCreateFragmentBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.image_view),
                root.findViewById(R.id.name), root.findViewById(R.id.create_root),
                root.findViewById(R.id.create_button), root.findViewById(R.id.group),
                root.findViewById(R.id.title), root.findViewById(R.id.top_bg));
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
