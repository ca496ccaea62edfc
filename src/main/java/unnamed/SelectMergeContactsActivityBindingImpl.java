package unnamed;

import android.view.View;

import com.android.contacts.R;

/**
 * Binding of the merge page of one number group (layout select_merge_contacts_activity); the
 * layout has no header, empty layout or stub, so those stay null.
 */
public class SelectMergeContactsActivityBindingImpl extends ContactsListBinding {

    public SelectMergeContactsActivityBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.root_view), null,
                root.findViewById(R.id.contacts_list), root.findViewById(R.id.title_text),
                root.findViewById(R.id.action_button), null, root.findViewById(R.id.suggestions_list),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.divider), null);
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
