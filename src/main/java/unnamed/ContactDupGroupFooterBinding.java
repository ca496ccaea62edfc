/*
 * Data binding for the duplicate-contact group footer layout, exposing its single TextView as
 * footerText. inflate passes DataBindingUtil's default component to inflateWithComponent.
 * inflateWithComponent hands the layout id to ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.contacts.R;

public abstract class ContactDupGroupFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView footerText;

    public ContactDupGroupFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view comes from the inflated layout and is kept final, so it stays the same for the
        // life of the binding.
        this.footerText = footerText;
    }

    @NonNull
    @Deprecated
    public static ContactDupGroupFooterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a root and attachToRoot false, the root only supplies layout params and the view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_dup_contact_group_footer, root,
                attachToRoot, component);
    }

    @NonNull
    public static ContactDupGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
