package unnamed;

import android.view.View;

import com.android.contacts.R;

/**
 * Binding of the footer of a cut-short list (layout contact_dup_contact_group_footer).
 */
public class ContactDupContactGroupFooterBindingImpl extends ContactDupGroupFooterBinding {

    public ContactDupContactGroupFooterBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.footer_text));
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
