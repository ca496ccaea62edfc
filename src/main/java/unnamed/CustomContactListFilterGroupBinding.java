/*
 * Data-binding class for a filter group row holding a checkbox, a theme layout, and title and
 * subtitle text views. Both inflate overloads end in inflateInternal with the
 * custom_contact_list_filter_group layout and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.contacts.R;
import com.torsario.base.widget.theme.ThemeLinearLayout;

public abstract class CustomContactListFilterGroupBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ThemeLinearLayout group;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The views arrive already found in the root. The parameter order puts titleView before
     * subtitleView, unlike the field order.
     */
    public CustomContactListFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, ThemeLinearLayout group, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.group = group;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CustomContactListFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component set on DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomContactListFilterGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if the layout does not produce this binding type.
        // Passing attachToParent as true adds the inflated root to parent.
        return (CustomContactListFilterGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_contact_list_filter_group, parent, attachToParent, component);
    }
}
