package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.android.contacts.R;
import com.transsion.contacts.widget.Vp2IndicatorView;

/** The binding of contact_business_card_dialog (views found by id; the layout binds no expressions). */
public class ContactBusinessCardDialogBindingImpl extends ContactBusinessCardDialogBinding {

    public ContactBusinessCardDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, (ConstraintLayout) root,
                (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.subtitle_text),
                (ViewPager2) root.findViewById(R.id.view_pager),
                (Vp2IndicatorView) root.findViewById(R.id.indicator));
        setRootTag(root);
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
