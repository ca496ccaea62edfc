package unnamed;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

import com.android.contacts.R;

/**
 * Binding of the merge-by-number list screen (layout select_number_dup_contact_list_activity).
 */
public class SelectNumberDupContactListActivityBindingImpl extends DupContactsMergeBinding {

    public SelectNumberDupContactListActivityBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.confirm_button),
                root.findViewById(R.id.group_list), root.findViewById(R.id.divider),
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
