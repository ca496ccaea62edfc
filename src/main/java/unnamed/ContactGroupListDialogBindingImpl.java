package unnamed;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

import com.android.contacts.R;

/** Binding of the group picker page (layout contact_group_list_dialog). */
public class ContactGroupListDialogBindingImpl extends ContactGroupListDialogBinding {

    public ContactGroupListDialogBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.add_group_icon),
                root.findViewById(R.id.empty_container), root.findViewById(R.id.groups_group),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.confirm_button),
                root.findViewById(R.id.dialog_container), root.findViewById(R.id.title_text),
                root.findViewById(R.id.content_group), root.findViewById(R.id.message_text),
                new ViewStubProxy((ViewStub) root.findViewById(R.id.empty_stub)));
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
