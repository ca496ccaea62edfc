package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.contacts.R;

/**
 * Binding of the selection action bar (layout contact_select_action_bar): a title and a
 * select-all box.
 */
public class ActionBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CheckBox selectAllCheckBox;

    public ActionBarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title_view);
        selectAllCheckBox = root.findViewById(R.id.select_all_check_box);
    }

    public static ActionBarBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.contact_select_action_bar, null, false);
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
